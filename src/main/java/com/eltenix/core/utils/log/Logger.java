/*
 * Static helpers that pass a tag and message straight to android.util.Log at debug, info or error
 * level; only debug also accepts a Throwable.
 */
package com.eltenix.core.utils.log;

import android.util.Log;

public class Logger {

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void debug(String tag, String message, Throwable t) {
		Log.d(tag, message, t);
	}

	public static void info(String tag, String message) {
		Log.i(tag, message);
	}

	public static void error(String tag, String message) {
		Log.e(tag, message);
	}
}
