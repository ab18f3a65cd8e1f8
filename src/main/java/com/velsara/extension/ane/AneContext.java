/*
 * Builds the table that maps each name the ActionScript side calls to the Java FREFunction that
 * handles it. Each context gets its own function instances, so per-instance state, such as the
 * volume in SpeakerFunction, lasts as long as that context's map.
 */
package com.velsara.extension.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class AneContext extends FREContext {
	
	public static final String HELLO_FUNCTION = "hello";
	public static final String SEND_MESSAGE_FUNCTION = "sendMessage";
	public static final String OPEN_APP_FUNCTION = "openApp";
	public static final String SPEAKER_FUNCTION = "speaker";
	public static final String DEVICEID_FUNCTION = "deviceID";
	public static final String UPGRADE_FUNCTION = "upgrade";
	public static final String HEADSET_FUNCTION = "headset";
	public static final String PING_FUNCTION = "ping";

	@Override
	public void dispose() {
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		
		// A fresh map and fresh function objects are built on every call, so no state is shared
		// between two maps.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		// The key "hello" maps to AneFunction, not to a class with a matching name.
		functionMap.put(HELLO_FUNCTION, new AneFunction());
		functionMap.put(SEND_MESSAGE_FUNCTION, new SendMessageFunction());
		functionMap.put(OPEN_APP_FUNCTION, new OpenAppFunction());
		functionMap.put(SPEAKER_FUNCTION, new SpeakerFunction());
		functionMap.put(DEVICEID_FUNCTION, new DeviceIDFunction());
		functionMap.put(UPGRADE_FUNCTION, new UpgradeFunction());
		functionMap.put(HEADSET_FUNCTION, new HeadsetFunction());
		functionMap.put(PING_FUNCTION, new PingFunction());
		return functionMap;
	}

}
