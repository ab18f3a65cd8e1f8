/*
 * Reads a number and a message and returns them joined with no separator. For example, ("123",
 * "hi") gives "123hi".
 */
package com.velsara.extension.ane;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class SendMessageFunction extends Activity implements FREFunction {
	
	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		FREObject rtn = null;
		try {
			String number = args[0].getAsString();
			String msg = args[1].getAsString();
			// Nothing else is done with either value.
			rtn = FREObject.newObject(number+msg);
		} catch (Exception ex) {
			
		}
		return rtn;
	}
}
