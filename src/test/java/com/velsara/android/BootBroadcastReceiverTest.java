/*
 * Checks what one BOOT_COMPLETED broadcast does once the main looper has run. It expects a wake
 * lock to be taken once and let go, the keyguard to be disabled, and the activity registered as
 * the launcher to be started in a new task.
 */
package com.velsara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class BootBroadcastReceiverTest {

	@Test
	public void bootBroadcastWakesUnlocksAndStartsLauncherActivity() {
		Application app = RuntimeEnvironment.getApplication();
		// Activity is registered as the package's only MAIN/LAUNCHER activity, so a launch intent
		// resolved for the package has exactly one target to name.
		ComponentName main = new ComponentName(app, Activity.class);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The broadcast is only queued on the main looper, so without idling no receiver would
		// have run before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		// Held exactly once and no longer held afterwards means the lock was acquired and then
		// released within the receiver's work.
		assertEquals(1, shadowOf(wakeLock).getTimesHeld());
		assertFalse(wakeLock.isHeld());
		KeyguardManager km = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
		// A lock made here, not the receiver's own, is checked, so the disabled state must show on
		// any lock the manager hands out.
		assertFalse(shadowOf(km.newKeyguardLock("test")).isEnabled());
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(main, started.getComponent());
		// An exact match: any flag besides FLAG_ACTIVITY_NEW_TASK on the started intent fails the
		// test.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
	}
}
