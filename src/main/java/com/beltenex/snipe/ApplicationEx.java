/*
 * Application subclass whose onCreate only runs the framework's default startup.
 */
package com.beltenex.snipe;

import android.app.Application;

public class ApplicationEx extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
