/*
 * Only checks that the first argument reads as a string. It answers true if it does and null if it
 * does not.
 */
package com.velsara.extension.ane;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class OpenAppFunction extends Activity implements FREFunction {
	
	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		FREObject rtn = null;
		try {
			// The value is read and then dropped, so only its conversion matters.
			args[0].getAsString();
			rtn = FREObject.newObject(true);
		} catch (Exception ex) {
			
		}
		return rtn;
	}
}
