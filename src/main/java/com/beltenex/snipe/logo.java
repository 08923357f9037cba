/*
 * Splash screen: shows a fullscreen image decoded from the asset cover_bg.zy, then after one
 * second finishes and starts Main. The TimerTask runs on the timer's thread, so it only posts
 * message 0 to mHandler, which does the switch.
 */
package com.beltenex.snipe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class logo extends Activity{
	TimerTask task = new TimerTask() {

		public void run() {

			mHandler.sendEmptyMessage(0);

		}

	};
	/**
	 * The handler is created with the activity on the main thread, so finish and startActivity run
	 * on that thread.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			mLogo.finish();
			Intent i = new Intent(mLogo, Main.class);
			startActivity(i);
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//取头
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mLogo = this;
		//全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.logo);
		timer = new Timer();
		// The splash shows for 1000 ms before Main starts, unless it is left first.
		timer.schedule(task, 1000);
		ImageView img=(ImageView)findViewById(R.id.imageView1);
		bm=Tools.CreateImageLA(this,"cover_bg.zy");
		img.setImageBitmap(bm);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer and removing message 0 prevents a pending switch to Main.
		timer.cancel();
		mHandler.removeMessages(0);
		mLogo = null;
	}
	Timer timer;
	Bitmap bm;
	static logo mLogo;
}
