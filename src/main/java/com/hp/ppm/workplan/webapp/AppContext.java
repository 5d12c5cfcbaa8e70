/*
 * Process-wide key-value store that Main fills at startup; readers get values back with a checked
 * cast.
 */
package com.hp.ppm.workplan.webapp;

import java.util.HashMap;
import java.util.Map;

public class AppContext {

	static Map<String, Object> values = new HashMap<String, Object>();

	public static <T> T get(String key, Class<T> type) {
		// A stored value not of the given type throws ClassCastException; a missing key gives
		// null.
		return type.cast(values.get(key));
	}

	public static void put(String key, Object value) {
		values.put(key, value);
	}
}
