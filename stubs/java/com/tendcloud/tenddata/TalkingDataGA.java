/*
 * Stand-in for the TalkingData game analytics SDK (com.tendcloud.tenddata), which no registry
 * reachable here serves. It only logs each event; nothing is sent anywhere.
 */
package com.tendcloud.tenddata;

import android.util.Log;

import java.util.Map;

public class TalkingDataGA {

	public static void onEvent(String eventId, Map<String, Object> eventData) {
		Log.i("TalkingDataGA", eventId + " " + eventData);
	}
}
