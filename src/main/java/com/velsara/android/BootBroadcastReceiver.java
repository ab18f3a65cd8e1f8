/*
 * On any broadcast it receives, it turns the screen on, turns off the keyguard and starts the
 * package's own launch activity. It holds a wake lock only while the launch is requested.
 */
package com.velsara.android;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public class BootBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		// ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired, not only keeps it
		// on.
		PowerManager.WakeLock wl = pm.newWakeLock((PowerManager.SCREEN_DIM_WAKE_LOCK | 
					            	  PowerManager.ACQUIRE_CAUSES_WAKEUP), 
					            	  "StartupReceiver");
		wl.acquire();
		
		KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);  
		KeyguardManager.KeyguardLock kl = km.newKeyguardLock("StartupReceiver");  
		kl.disableKeyguard();
		
		Intent bootIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// A receiver's Context is not an Activity, so startActivity needs FLAG_ACTIVITY_NEW_TASK.
		bootIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(bootIntent);
		// The lock is released right after the start request, so the screen stays on only by the
		// launched activity's own means.
		wl.release();

	}
}
