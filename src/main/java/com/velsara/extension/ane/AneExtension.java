/*
 * Entry point the AIR runtime uses to create native contexts.
 */
package com.velsara.extension.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AneExtension implements FREExtension {

	@Override
	public FREContext createContext(String contextType) {
		// contextType is ignored, so every context is an AneContext.
		return new AneContext();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}

}
