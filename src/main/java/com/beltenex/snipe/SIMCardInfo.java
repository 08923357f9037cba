/*
 * Wraps the TelephonyManager to read device and SIM details and supplies fallbacks when values are
 * missing: the Android ID for the device id and "0" for the phone number. Both provider methods
 * re-read the subscriber ID into the IMSI field and sort it by prefix.
 */
package com.beltenex.snipe;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

public class SIMCardInfo
{
  private String IMSI;
  Context mContext;
  private TelephonyManager telephonyManager;

  public SIMCardInfo(Context context)
  {
    this.mContext = context;
    this.telephonyManager = 
    		((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE));
    Log.v("sim", "telephonyManager:" + this.telephonyManager);
  }

  public String getImei()
  {
    String str = this.telephonyManager.getDeviceId();
    // A null or empty device id is replaced by the Settings.Secure ANDROID_ID.
    if ((str==null) || (str.equals(""))){
    	ContentResolver cr = mContext.getContentResolver();
    	str = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
    }
    	
    return str;
  }

  public String getNativePhoneNumber()
  {
    String str = this.telephonyManager.getLine1Number();
    if ((str==null) || (str.equals("")))
      str = "0";
    return str;
  }

  /**
   * Returns 1, 2 or 3 by IMSI prefix, with three prefixes sharing 1; "46001..." yields 2, and a
   * null, empty or unmatched IMSI yields 0.
   */
  public int getProvidersCode()
  {
    int i = 0;
    this.IMSI = this.telephonyManager.getSubscriberId();
    if ((this.IMSI != null) && (!this.IMSI.equals("")))
    {
      System.out.println(this.IMSI);
      if ((this.IMSI.startsWith("46000")) || (this.IMSI.startsWith("46002")) || (this.IMSI.startsWith("46007")))
        i = 1;
      else if (this.IMSI.startsWith("46001"))
        i = 2;
      else if (this.IMSI.startsWith("46003"))
        i = 3;
    }
    return i;
  }

  public String getProvidersName()
  {
    this.IMSI = this.telephonyManager.getSubscriberId();
    String str = null;
    // Only a null IMSI gets the fixed message; an empty or unmatched IMSI leaves str null.
    if (this.IMSI == null)
    {
      str = "无法获得运营商信息";
    }
    else
    {
      System.out.println(this.IMSI);
      if ((this.IMSI.startsWith("46000")) || (this.IMSI.startsWith("46002")) || (this.IMSI.startsWith("46007")))
        str = "中国移动";
      else if (this.IMSI.startsWith("46001"))
        str = "中国联通";
      else if (this.IMSI.startsWith("46003"))
        str = "中国电信";
    }
    return str;
  }
}
