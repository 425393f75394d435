/*
 * Looks up a key in the config resource bundle on each call and returns null when the key is
 * absent.
 */
package com.tallera.qd.use.util;

import java.util.ResourceBundle;

public class PropertiesUtil {

	public static Object getPropertyDirect(String key) {
		ResourceBundle config = ResourceBundle.getBundle("config");
		return config.containsKey(key) ? config.getString(key) : null;
	}
}
