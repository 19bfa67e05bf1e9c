/*
 * Static helpers that read device facts from the Android framework: the time, ANDROID_ID, screen
 * size and density, a display name, a root check and the build serial. They keep no state.
 * requestAdvertisingId is the only asynchronous one: it hands the work to AdvertisingIdTask and
 * reports through an IdListener.
 */
package com.eltenix.core.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;

public class DeviceInfo {

	private static final String TAG = DeviceInfo.class.getSimpleName();

	public static long getUnixTimeSeconds() {
		// Integer division truncates, so 1999 ms gives 1.
		return System.currentTimeMillis() / 1000;
	}

	public static String getAndroidId(final Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Upper-cases only the first character, so "acme" gives "Acme"; null or empty input gives an
	 * empty string.
	 */
	private static String capitalize(final String string) {
		if (string == null || string.length() == 0)
			return "";
		char first = string.charAt(0);
		if (Character.isUpperCase(first)) {
			return string;
		} else {
			return Character.toUpperCase(first) + string.substring(1);
		}
	}

	public static void requestAdvertisingId(Context context, IdListener listener) {

		// Below API 14, or when the AdvertisingIdClient class is not on the classpath, no task is
		// started and the listener is never called.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
				AdvertisingIdTask advertisingIdTask = new AdvertisingIdTask(context, listener);
				advertisingIdTask.execute();
			} catch (ClassNotFoundException cnfe) {
			}
		}
	}

	public static int getDensityDpi(final Context context) {
		// Scales the density factor by the 160 dpi baseline, so 1.5 gives 240 and 2.0 gives 320;
		// the cast truncates any fraction.
		return (int) (context.getResources().getDisplayMetrics().density * DisplayMetrics.DENSITY_DEFAULT);
	}

	public static String getDeviceName() {
		String manufacturer = android.os.Build.MANUFACTURER;
		String model = android.os.Build.MODEL;
		// The prefix test is case-sensitive: manufacturer "acme" with model "acme X1" gives "Acme
		// X1", and with model "X1" it also gives "Acme X1".
		if (model.startsWith(manufacturer)) {
			return capitalize(model);
		} else {
			return capitalize(manufacturer) + " " + model;
		}
	}

	public static Point getScreenSize(final Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);

		return new Point(metrics.widthPixels, metrics.heightPixels);
	}

	public static boolean isRooted() {
		boolean result = false;
		// Either check alone marks the device as rooted; an exception from the file check leaves
		// the result of the tag check.
		if (android.os.Build.TAGS != null && android.os.Build.TAGS.contains("test-keys")) {
			result = true;
		}
		try {
			if (new File("/system/app/Superuser.apk").exists()) {
				result = true;
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Returns the serial number of the device.
	 * 
	 * @return String : serial_number
	 */
	public static String getSerialNumber() {

		return Build.SERIAL;
	}
}
