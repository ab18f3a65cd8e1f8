// Stand-in for the AIR runtime's Java API, which no registry serves: a value crossing between
// ActionScript and Java.
package com.adobe.fre;

public class FREObject {

	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	/**
	 * Declares no checked exception, unlike AIR's, which declares FREWrongThreadException.
	 */
	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) {
		return new FREObject(value);
	}

	/** Fails on a value that is not a string, as the runtime does. */
	public String getAsString() {
		if (!(value instanceof String)) {
			throw new IllegalStateException("not a string: " + value);
		}
		return (String) value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
