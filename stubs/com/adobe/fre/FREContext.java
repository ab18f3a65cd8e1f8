// Stand-in for the AIR runtime's Java API, which no registry serves: the runtime hands each
// context the activity that hosts it through setActivity.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {

	private Activity activity;

	public Activity getActivity() {
		return activity;
	}

	/** The runtime's part: called by the host before any function runs. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();
}
