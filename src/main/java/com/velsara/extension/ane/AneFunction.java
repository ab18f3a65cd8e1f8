/*
 * Answers "hello " followed by the first argument, for example "hello bob".
 */
package com.velsara.extension.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AneFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject rtn = null;
		try {
			String str = args[0].getAsString();
			rtn = FREObject.newObject("hello " + str);
		} catch (Exception ex) {
		}
		return rtn;
	}
}
