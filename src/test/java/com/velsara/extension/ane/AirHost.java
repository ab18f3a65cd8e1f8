/*
 * Runs as a single Robolectric test that acts as the AIR runtime hosting the extension. It builds
 * an activity, seeds the device id, headset and voice-call volume from system properties, and
 * creates the extension's context on that activity. It then runs each call in turn: "boot" goes
 * out as a broadcast and any other name goes to the function map. After each call it prints only
 * what that call changed: new toasts, started activities and speakerphone or volume changes.
 */
package com.velsara.extension.ane;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The start. Plays the AIR runtime's part inside Robolectric, the Android host:
 * mvn -q test -Dtest=AirHost -Dcall='NAME,ARG,ARG;NAME' [-DdeviceId=ID] [-Dheadset=true] [-Dvolume=N]
 * The call "boot" sends BOOT_COMPLETED as the system does. Surefire's default includes leave this
 * class out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost {

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// the AIR app's manifest names its main activity as the launcher
		ComponentName main = new ComponentName(activity, Activity.class);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, launcher);
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
				.setDeviceId(System.getProperty("deviceId"));
		audio.setWiredHeadsetOn(Boolean.getBoolean("headset"));
		if (System.getProperty("volume") != null) {
			audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, Integer.getInteger("volume"), 0);
		}

		AneExtension extension = new AneExtension();
		// Steps run in the runtime's order: initialize, createContext, then setActivity before any
		// function is looked up or called.
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(activity);
		Map<String, FREFunction> functions = context.getFunctions();
		// An unset property gives one empty string, and ";;" leaves empty entries between the
		// semicolons; the check below skips both.
		for (String call : System.getProperty("call", "").split(";")) {
			if (call.isEmpty()) {
				continue;
			}
			String[] words = call.split(",");
			// The toast count and speaker line are taken before the call, so only what this call
			// changes gets printed below.
			int toasts = ShadowToast.shownToastCount();
			String speaker = speaker(audio);
			if ("boot".equals(words[0])) {
				activity.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
				shadowOf(Looper.getMainLooper()).idle();
				PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
				KeyguardManager keyguard = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
				System.out.println("boot: wake lock acquired " + shadowOf(wakeLock).getTimesHeld()
						+ " time(s), held " + wakeLock.isHeld()
						+ ", keyguard disabled " + !shadowOf(keyguard.newKeyguardLock("AirHost")).isEnabled());
			} else {
				FREObject[] args = new FREObject[words.length - 1];
				for (int i = 1; i < words.length; i++) {
					args[i - 1] = FREObject.newObject(words[i]);
				}
				// A name missing from the map gives null here, and calling it throws, which ends
				// the run.
				System.out.println(words[0] + " -> " + functions.get(words[0]).call(context, args));
			}
			if (ShadowToast.shownToastCount() > toasts) {
				System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
			}
			// Taking the next started activity removes it from the shadow's queue, so each one is
			// printed once, after the call that started it.
			Intent started = shadowOf(activity).getNextStartedActivity();
			if (started != null) {
				System.out.println("  started: " + started);
			}
			String speakerAfter = speaker(audio);
			if (!speaker.equals(speakerAfter)) {
				System.out.println("  " + speakerAfter);
			}
		}
		System.out.println(speaker(audio));
	}

	/**
	 * Formats the two audio values that the run watches: speakerphone state and voice-call volume.
	 */
	private static String speaker(AudioManager audio) {
		return "speakerphone on: " + audio.isSpeakerphoneOn()
				+ ", voice-call volume: " + audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
	}
}
