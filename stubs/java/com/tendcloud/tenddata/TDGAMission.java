/*
 * Stand-in for the TalkingData game analytics SDK's missions (com.tendcloud.tenddata), which no
 * registry reachable here serves. It only logs each mission event; nothing is sent anywhere.
 */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAMission {

	public static void onBegin(String missionId) {
		Log.i("TDGAMission", "begin " + missionId);
	}

	public static void onCompleted(String missionId) {
		Log.i("TDGAMission", "completed " + missionId);
	}

	public static void onFailed(String missionId, String cause) {
		Log.i("TDGAMission", "failed " + missionId + " " + cause);
	}
}
