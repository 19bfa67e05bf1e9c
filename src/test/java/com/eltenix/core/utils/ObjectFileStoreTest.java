/*
 * Tests ObjectFileStore against the app's files directory under Robolectric. Objects saved by name
 * must load back equal. A missing file, or one holding another type, must give a fresh instance of
 * the requested class, and null must be refused. saveString must write a file named by the key
 * plus "1", which readString and loadObject(String.class) can both read back.
 */
package com.eltenix.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ObjectFileStoreTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void savedObjectLoadsBackEqual() {
		HashMap<String, Integer> scores = new HashMap<>();
		scores.put("alice", 3);
		scores.put("bob", 7);
		assertTrue(ObjectFileStore.saveObject(context, scores, "scores"));
		// Equality compares the map entries, so both keys and their Integer values must survive
		// the round trip.
		assertEquals(scores, ObjectFileStore.loadObject(context, HashMap.class, "scores"));
	}

	@Test
	public void missingOrOtherTypeLoadsANewInstance() {
		// Nothing was saved under "never", so an empty new ArrayList comes back instead of null.
		assertEquals(new ArrayList<>(), ObjectFileStore.loadObject(context, ArrayList.class, "never"));

		assertTrue(ObjectFileStore.saveObject(context, new ArrayList<>(Arrays.asList("a", "b")), "list"));
		// "list" holds an ArrayList, so asking for a HashMap gives an empty HashMap rather than a
		// cast failure.
		assertEquals(new HashMap<>(), ObjectFileStore.loadObject(context, HashMap.class, "list"));
	}

	@Test
	public void nullDataIsNotSaved() {
		// For null data, saveObject returns false.
		assertFalse(ObjectFileStore.saveObject(context, null, "nothing"));
	}

	@Test
	public void savedStringsReadBack() {
		ObjectFileStore.saveString(context, "first", "hello");
		ObjectFileStore.saveString(context, "second", "world");
		// Key "first" is stored in the file "first1" in getFilesDir, so readString is pointed at
		// that name.
		assertEquals("hello", ObjectFileStore.readString(new File(context.getFilesDir(), "first1")));
		assertEquals("world", ObjectFileStore.readString(new File(context.getFilesDir(), "second1")));
		// loadObject with the key "first", not "first1", finds the same string that saveString
		// wrote.
		assertEquals("hello", ObjectFileStore.loadObject(context, String.class, "first"));
	}

	@Test
	public void savedStringsReadBackWhenTheAppTargetsANewerSdk() {
		// Raising targetSdkVersion on the app's ApplicationInfo checks that the write still
		// succeeds when the app targets VANILLA_ICE_CREAM.
		context.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.VANILLA_ICE_CREAM;
		ObjectFileStore.saveString(context, "newer", "hello");
		assertEquals("hello", ObjectFileStore.readString(new File(context.getFilesDir(), "newer1")));
	}

	@Test
	public void readingAMissingFileGivesNull() {
		// A missing file gives null instead of an exception.
		assertNull(ObjectFileStore.readString(new File(context.getFilesDir(), "absent1")));
	}
}
