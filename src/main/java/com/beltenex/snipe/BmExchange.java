/*
 * Tracks gift-pack redemption codes. init decodes two asset files into '&'-separated codes, marks
 * each one unused ("0") in CodeMap and copies them into the ActivationCode arrays. read_data then
 * marks as used ("1") every code stored in the "exchange_data" preferences. checkCode reports a
 * code's state, and change_and_save or save_data store used codes; init must run first, because
 * those methods use the Activity it saves.
 */
package com.beltenex.snipe;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import zy.maker.data.ActivationCode;

/**
 * 礼包兑换码
 * 
 */
public class BmExchange {

	static BmExchange _globalPointer = null;

	public static BmExchange GetInstance() {
		if (_globalPointer == null) {
			_globalPointer = new BmExchange();
		}
		return _globalPointer;
	}

	/**
	 * Maps each known code to "0" (unused) or "1" (used); a code missing from the map counts as
	 * unknown.
	 */
	Map<String, String> CodeMap = new HashMap<String, String>();

	/** 修改, 同时存储. */
	public void change_and_save(String _code) {
		CodeMap.put(_code, "1");

		// The code is committed right away, so its used mark lasts across restarts without a call
		// to save_data.
		SharedPreferences spre = mActivity.getSharedPreferences("exchange_data",
				Context.MODE_PRIVATE);
		spre.edit().putString(_code, "1").commit();
	}
	
	/**
	 * Returns 1 for a used code, 0 for an unused one, and 2 when the code is missing or holds any
	 * other value.
	 */
	public int checkCode(String _code)
	{
		String cd = CodeMap.get(_code);

		Log.v("bm_code", cd + "  _code:" + _code);
		// 取不到
		if (cd == null) {
			return 2;
		}

		if (cd.equals("1"))
			return 1;

		if (cd.equals("0"))
			return 0;

		return 2;
	}
	
	/** 解密资源文件中的兑换码. */
	public String getExCode(Activity _act, String _name) {
		String ret = "";
		try {
			InputStream in = _act.getAssets().open(_name);
			int lenght = in.available();
			byte[] buffer = new byte[lenght];
			in.read(buffer);

			for (int i = 0; i < buffer.length; i++) {
				// Byte i is reduced by i % 10, so index 13 loses 3 and index 20 loses 0.
				buffer[i] -= i % 10;
			}

			ret = new String(buffer);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/** 读取兑换码. */
	public void init(Activity _act) {
		mActivity = _act;
		
		String ret = getExCode(_act, "exchange_code.bin");
		String ret1 = getExCode(_act, "exchange_code2.bin");

		// If either file is empty or unreadable, nothing is loaded and read_data is skipped as
		// well.
		if (ret.equals("") || ret1.equals("")) {
			return;
		}

		String cut[] = ret.split("&");
		for (int i = 0; i < cut.length; i++) {
			CodeMap.put(cut[i], "0");
			
			// Entries are placed by position: index 150 goes to code_0[150], index 2150 to
			// code_1[150] and index 2700 to code_2[100]; entries from index 3200 on go only into
			// CodeMap.
			if(i<2000)
			{
				ActivationCode.code_0[i] = cut[i];
			}
			else if(i<2600)
			{
				ActivationCode.code_1[i-2000] = cut[i];
			}
			else if (i<3200)
			{
				ActivationCode.code_2[i-2600] = cut[i];
			}
		}

		String cut1[] = ret1.split("&");
		for (int i = 0; i < cut1.length; i++) {
			CodeMap.put(cut1[i], "0");
			// The second file fills code_0 from slot 2000 onward.
			ActivationCode.code_0[i+2000] = cut1[i];
		}

		read_data();
	}

	/** 读取已使用的兑换码. */
	public void read_data() {
		SharedPreferences sp = mActivity.getSharedPreferences("exchange_data",
				Context.MODE_PRIVATE);
		Map<String, ?> map = sp.getAll();
		Set<String> keys = map.keySet();
		for (String k : keys) {
			// Any stored key whose value is "1" is marked used, even a key that was not loaded
			// from the assets.
			String v = (String) map.get(k);
			if (v.equals("1")) {
				CodeMap.put(k, "1");
			}
		}
	}

	/** 存储已使用的兑换码. */
	public void save_data() {
		SharedPreferences sp = mActivity.getSharedPreferences("exchange_data",
				Context.MODE_PRIVATE);
		Editor editor = sp.edit();

		Set<String> keys = CodeMap.keySet();
		for (String k : keys) {
			String v = (String) CodeMap.get(k);
			if (v.equals("1")) {
				editor.putString(k, v);
			}
		}
		editor.commit();
	}

	Activity mActivity;
}
