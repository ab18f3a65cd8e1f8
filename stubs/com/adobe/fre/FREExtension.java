// Stand-in for the AIR runtime's Java API, which no registry serves: the runtime loads the
// extension's initializer through this interface.
package com.adobe.fre;

public interface FREExtension {

	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
