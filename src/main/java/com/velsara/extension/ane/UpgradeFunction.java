/*
 * Given an APK path, asks the system to show its install screen. It returns the string "true" or
 * "false" for whether the file was found.
 */
package com.velsara.extension.ane;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.File;

public class UpgradeFunction implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		FREObject rtn = null;
		// Stays "false" when the file is missing, and then no intent is sent.
		String res = "false";
		try {
			String filepath = args[0].getAsString();
			File apkFile = new File(filepath);
			if (apkFile.exists()) {
				res = "true";
				Activity activity = freContext.getActivity();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
				activity.startActivity(intent);
			}
			// If startActivity throws, this line is skipped and null is returned, even though res
			// was already "true".
			rtn = FREObject.newObject(res);
		} catch (Exception ex) {
		}
		return rtn;
	}
}
