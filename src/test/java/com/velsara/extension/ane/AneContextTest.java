/*
 * Tests each function of the extension's context by name, on a fresh Robolectric activity set up
 * for every test. The call helper wraps string arguments as FREObjects and turns the result back
 * into its string, or null. Audio, telephony, toast and started-activity shadows carry the side
 * effects that the assertions check.
 */
package com.velsara.extension.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AneContextTest {

	private Activity activity;
	private FREContext context;
	private Map<String, FREFunction> functions;
	private AudioManager audio;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// The context is made without initialize() and its activity is set before the function map
		// is read, as AirHost does.
		context = new AneExtension().createContext("");
		context.setActivity(activity);
		functions = context.getFunctions();
	}

	private String call(String name, String... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = FREObject.newObject(args[i]);
		}
		FREObject result = functions.get(name).call(context, objects);
		// Separates a null answer from the text "null", so assertNull can tell that a function
		// returned no object.
		return result == null ? null : result.toString();
	}

	@Test
	public void helloGreetsAndAnswersNullWithoutArgument() {
		assertEquals("hello world", call("hello", "world"));
		// With no argument hello answers null, not a greeting.
		assertNull(call("hello"));
	}

	@Test
	public void sendMessageJoinsNumberAndMessage() {
		// The number and message come back joined with no separator: "123" and "hi" give "123hi".
		assertEquals("123hi", call("sendMessage", "123", "hi"));
	}

	@Test
	public void openAppAnswersTrue() {
		assertEquals("true", call("openApp", "com.example"));
	}

	@Test
	public void deviceIdReadsTelephony() {
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("490154203237518");
		assertEquals("490154203237518", call("deviceID"));
	}

	@Test
	public void headsetTellsWiredHeadset() {
		// The audio shadow starts with no wired headset, so "false" comes first and only
		// setWiredHeadsetOn(true) turns it to "true".
		assertEquals("false", call("headset"));
		audio.setWiredHeadsetOn(true);
		assertEquals("true", call("headset"));
	}

	@Test
	public void upgradeStartsInstallerOnlyForExistingFile() throws Exception {
		// createTempFile makes a file that exists, so the ".missing" path is the only one that
		// cannot be found.
		File apk = File.createTempFile("app", ".apk");
		assertEquals("false", call("upgrade", apk.getPath() + ".missing"));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("true", call("upgrade", apk.getPath()));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("file://" + apk.getPath(), intent.getDataString());
		assertEquals("application/vnd.android.package-archive", intent.getType());
	}

	@Test
	public void speakerOnRaisesVolumeAndOffRestoresIt() {
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
		// Starting from volume 3, "ON" (the case does not matter) raises voice-call volume to the
		// stream maximum and shows a toast with the old value, "currVolume:3". "off" then brings
		// the volume back to 3, so the function keeps the earlier volume between calls.
		audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 3, 0);
		assertEquals("on", call("speaker", "ON"));
		assertTrue(audio.isSpeakerphoneOn());
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
		assertTrue(ShadowToast.showedToast("currVolume:3"));
		assertEquals("off", call("speaker", "off"));
		assertFalse(audio.isSpeakerphoneOn());
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
	}

	@Test
	public void speakerOffWhileOffLeavesVolume() {
		// Turning the speaker off when it was never turned on leaves volume 5 untouched, so no
		// stored volume is applied.
		audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 5, 0);
		assertEquals("off", call("speaker", "off"));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
	}

	@Test
	public void pingAnswersOutputWithCrlfAndNullWithoutAddress() {
		// The arguments are the count "1" and then the address; the answer must end in CRLF and
		// hold no bare LF, so every line is CRLF-terminated.
		String output = call("ping", "1", "127.0.0.1");
		assertTrue(output, output.contains("from 127.0.0.1"));
		assertTrue(output.endsWith("\r\n"));
		assertFalse(output.replace("\r\n", "").contains("\n"));
		// Without an address argument ping answers null.
		assertNull(call("ping", "1"));
	}
}
