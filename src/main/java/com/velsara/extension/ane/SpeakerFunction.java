/*
 * Switches the voice-call route to the speakerphone or back, chosen by the first argument. The
 * Activity it extends is never started, so call attaches the AIR activity as its base context
 * before any system service is used. currVolume carries the voice-call volume from an "on" call to
 * a later off call on the same instance.
 */
package com.velsara.extension.ane;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class SpeakerFunction extends Activity implements FREFunction {
	
	/**
	 * Holds the level read by the last openSpeaker. If closeSpeaker runs first, this is still 0
	 * and is written as the volume.
	 */
	private int currVolume = 0;
	
	/** 
     * 打开扬声器 
     */
    private void openSpeaker() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE); 
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            // The level is read on every call, even when the speaker is already on. After a first
            // "on" that raised the volume to max, a second "on" records the max here.
            currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            Toast.makeText(this.getApplicationContext(), "currVolume:" + currVolume, Toast.LENGTH_SHORT).show();
            
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(true);
                // The volume is raised to the stream maximum only when the speaker was off. Flag 0
                // means no UI is shown.
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            // Rethrown so call's catch sees it, and the caller gets null instead of the name.
            throw ex;
        }
    }
     
    /**
     * 关闭扬声器 
     */
    public void closeSpeaker() {
        try {
        	AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        	Toast.makeText(this.getApplicationContext(), "audioManager:" + audioManager, Toast.LENGTH_SHORT).show();
            if (audioManager != null) {
                // Volume is restored only if the speaker was on. Otherwise currVolume is left
                // unused.
                if (audioManager.isSpeakerphoneOn()) {             
                	audioManager.setSpeakerphoneOn(false);
                	audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume, 0);
                }
            }    
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		// Without a base context, getSystemService and getApplicationContext have no Context to
		// delegate to.
		if (getBaseContext() == null) attachBaseContext(freContext.getActivity());
		FREObject rtn = null;
		try {
			// Lowercasing makes "ON" count as "on". Every other value, including "" or "off",
			// takes the close path.
			String name = args[0].getAsString().toLowerCase();
			if ("on".equals(name)) {
				openSpeaker();
			} else {
				closeSpeaker();
			}
			// The lowercased argument is echoed back. For example, "On" gives "on".
			rtn = FREObject.newObject(name);
		} catch (Exception ex) {
			
		}
		return rtn;
	}
}
