/*
 * Stand-in for the kgzsz billing SDK (com.kgzsz.Pay), a payment service that can't be had here.
 * It charges nothing: every payment answers unpaid. Only a test's own call to SetTestPaid can
 * make it answer paid.
 */
package com.kgzsz.Pay;

import android.content.Context;
import android.telephony.TelephonyManager;

public class kgzszPay {

	/** Receives the result of one payment. */
	public interface PayCallback {
		void onResult(boolean paid);
	}

	static kgzszPay _instance;
	boolean testPaid;

	public static kgzszPay GetInstance() {
		if (_instance == null) {
			_instance = new kgzszPay();
		}
		return _instance;
	}

	/**
	 * The SIM's carrier from its IMSI: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 none or
	 * unknown (also when the phone state may not be read).
	 */
	public int GetCardID(Context context) {
		String imsi;
		try {
			imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		} catch (SecurityException e) {
			return 0;
		}
		if (imsi == null) {
			return 0;
		}
		if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
			return 1;
		}
		return imsi.startsWith("46001") ? 2 : imsi.startsWith("46003") ? 3 : 0;
	}

	/** Pays for item payIndex (a PayName value); the answer goes to callback. */
	public void Pay(Context context, int payIndex, PayCallback callback) {
		callback.onResult(testPaid);
	}

	/** For tests only: makes the following payments answer paid or unpaid. */
	public void SetTestPaid(boolean paid) {
		testPaid = paid;
	}
}
