/*
 * Returns the TelephonyManager device identifier to ActionScript.
 */
package com.velsara.extension.ane;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class DeviceIDFunction implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		FREObject rtn = null;
		// The context comes from the AIR activity, because this class has no Context of its own.
		Context ctx = freContext.getActivity();
		//获取手机的IMEI号码
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			// Any exception from the lookup or the conversion leaves rtn null, so ActionScript
			// gets null.
			rtn = FREObject.newObject(tm.getDeviceId());
		} catch (Exception ex) {
		}
		return rtn;
	}
}
