/*
 * Tests DeviceInfo's readers of Robolectric's faked device state: Android ID, serial, name, screen
 * metrics, root check and clock. Each test first sets the shadow values, such as Settings.Secure,
 * Build fields or resource qualifiers, and then checks the exact strings and numbers DeviceInfo
 * derives from them.
 */
package com.eltenix.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void identifiesTheDevice() {
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		// Build.SERIAL is written by reflection so that getSerialNumber reads the test value
		// rather than the runner's default.
		ReflectionHelpers.setStaticField(Build.class, "SERIAL", "SN42");
		assertEquals("a1b2c3d4", DeviceInfo.getAndroidId(context));
		assertEquals("SN42", DeviceInfo.getSerialNumber());
	}

	@Test
	public void namesTheDeviceOnceWhetherOrNotTheModelStartsWithTheMaker() {
		ShadowBuild.setManufacturer("samsung");
		ShadowBuild.setModel("samsung SM-G991B");
		// The model already starts with the maker, so the maker is not repeated, and only its
		// first letter is upper-cased: "samsung" and "samsung SM-G991B" give "Samsung SM-G991B".
		assertEquals("Samsung SM-G991B", DeviceInfo.getDeviceName());

		ShadowBuild.setManufacturer("lge");
		ShadowBuild.setModel("Nexus 5");
		// Here the model lacks the maker, so the capitalised maker is put in front: "lge" and
		// "Nexus 5" give "Lge Nexus 5".
		assertEquals("Lge Nexus 5", DeviceInfo.getDeviceName());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void measuresTheScreen() {
		assertEquals(320, DeviceInfo.getDensityDpi(context));
		// The xhdpi bucket is 320 dpi, a scale of 320/160 = 2, so 360dp by 640dp becomes 720 by
		// 1280 pixels.
		assertEquals(new Point(720, 1280), DeviceInfo.getScreenSize(context));
	}

	@Test
	public void rootedOnlyWithTestKeys() {
		ShadowBuild.setTags("release-keys");
		assertFalse(DeviceInfo.isRooted());
		// Only tags that contain "test-keys" count as rooted; "release-keys" alone does not.
		ShadowBuild.setTags("dev-keys,test-keys");
		assertTrue(DeviceInfo.isRooted());
	}

	@Test
	public void givesUnixTimeInSeconds() {
		// Whole seconds are read before and after the call, so the result must fall inside that
		// window even if a second boundary passes.
		long before = System.currentTimeMillis() / 1000;
		long now = DeviceInfo.getUnixTimeSeconds();
		assertTrue(now >= before && now <= System.currentTimeMillis() / 1000);
	}
}
