/*
 * Answers with a boolean saying whether the audio manager reports a wired headset. It reads that
 * service through the context's activity, so the activity must be set before the call, and any
 * exception leaves the answer null.
 */
package com.velsara.extension.ane;

import android.content.Context;
import android.media.AudioManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class HeadsetFunction implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		FREObject rtn = null;
		try {
			// Whether a wired headset is plugged in; null if the audio service cannot be read.
			AudioManager audioManager = (AudioManager) freContext.getActivity().getSystemService(Context.AUDIO_SERVICE);
			rtn = FREObject.newObject(audioManager.isWiredHeadsetOn());
		} catch (Exception ex) {
		}
		return rtn;
	}
}
