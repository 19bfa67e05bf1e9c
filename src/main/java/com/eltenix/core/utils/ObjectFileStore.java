/*
 * Stores objects with Java serialization in the app's private files directory. loadObject and
 * saveObject form a pair, and like saveString they append "1" to every file name, so callers must
 * pass the same base name to both sides. Loading never throws to the caller: a missing, empty,
 * unreadable or wrongly typed file yields a fresh instance from createInstance. readString reads a
 * File exactly as given, without adding the suffix.
 */
package com.eltenix.core.utils;

import android.content.Context;

import com.eltenix.core.utils.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StreamCorruptedException;

public class ObjectFileStore {

	private static String tag = ObjectFileStore.class.getSimpleName();

	/**
	 * Returns the stored object cast to type, or else a new instance; the result is null only when
	 * createInstance also fails.
	 */
	public static Object loadObject(final Context context, Class type, String fileName) {

		Object savedObject = null;

		String nameFile = fileName + "1";

		FileInputStream fStream = null;
		try {
			File f = new File(context.getFilesDir().getAbsolutePath() + File.separator + nameFile);
			Logger.debug("ElteNix", "Load " + nameFile + " exist: " + f.exists());
			if (f.exists()) {
				fStream = context.openFileInput(nameFile);
			} else {
				// This leaves an empty file behind, so the next load passes the exists test but
				// finds no bytes and again returns a new instance.
				f.createNewFile();
				return createInstance(type);
			}
		} catch (FileNotFoundException e) {
			Logger.debug("ElteNix", "", e);
			return createInstance(type);
		} catch (Exception e) {
			Logger.debug("ElteNix", "", e);
			return createInstance(type);
		}

		ObjectInputStream oStream = null;
		try {
			// The guard matters because the ObjectInputStream constructor reads a stream header
			// and would throw on an empty file.
			if (fStream.available() > 0) {
				oStream = new ObjectInputStream(fStream);
				savedObject = oStream.readObject();
			}
		} catch (Exception e) {
			Logger.debug("ElteNix", "", e);
		} finally {
			try {
				if (oStream != null)
					oStream.close();
				if (fStream != null)
					fStream.close();
			} catch (IOException e) {
				Logger.debug(tag, "", e);
			}
		}

		try {
			// A stored object of another class fails the cast and is replaced by a new instance
			// instead of being returned.
			return savedObject == null ? createInstance(type) : type.cast(savedObject);
		} catch (ClassCastException e) {
			return createInstance(type);
		}
	}

	/**
	 * Needs an accessible no-argument constructor; if instantiation fails, the cause is logged and
	 * null is returned.
	 */
	private static Object createInstance(Class type) {
		Object instance = null;
		try {
			instance = type.newInstance();
		} catch (InstantiationException e) {
			Logger.debug("ElteNix", "", e);
		} catch (IllegalAccessException e) {
			Logger.debug("ElteNix", "", e);
		}
		return instance;
	}

	public static String readString(File file) {

		ObjectInputStream oStream = null;
		InputStream fStream = null;
		try {
			String resultString = null;

			fStream = new FileInputStream(file);
			oStream = new ObjectInputStream(fStream);
			Object tmpObj = oStream.readObject();
			// A non-String object, or any read failure caught below, makes the method return null.
			if (tmpObj != null && tmpObj instanceof String) {
				resultString = (String) tmpObj;
			}

			return resultString;
		} catch (final FileNotFoundException e) {
			Logger.error("ElteNix", "Couldn't open " + file.getName());
		} catch (final StreamCorruptedException e) {
			Logger.error("ElteNix", "StreamCorruptedException");
		} catch (final IOException e) {
			Logger.error("ElteNix", "IOException while reading");
		} catch (final ClassNotFoundException e) {
			Logger.error("ElteNix", "ClassNotFoundException");
		} finally {
			try {
				// Closing the ObjectInputStream also closes the stream it wraps, so only one close
				// is needed.
				if (oStream != null) {
					oStream.close();
				} else if (fStream != null) {
					fStream.close();
				}
			} catch (final IOException e) {
				Logger.debug("ElteNix", "IOException while cleaning up", e);
			}
		}
		return null;
	}

	public static void saveString(Context context, String fileName, String data) {
		OutputStream fStream = null;
		ObjectOutputStream oStream = null;
		try {
			// MODE_PRIVATE replaces any earlier contents of the file.
			fStream = context.openFileOutput(fileName + "1", Context.MODE_PRIVATE);
			oStream = new ObjectOutputStream(fStream);
			oStream.writeObject(data);
		} catch (final IOException e) {
			Logger.error("ElteNix", "Couldn't open " + fileName + "1 for writing");
			e.printStackTrace();
		} finally {
			try {
				if (oStream != null) {
					oStream.close();
				} else if (fStream != null) {
					fStream.close();
				}
			} catch (final IOException e1) {
				Logger.error("ElteNix", "IOException while cleaning up");
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Returns false for null data or a write failure; a non-Serializable object fails in
	 * writeObject with an IOException and also yields false.
	 */
	public static boolean saveObject(Context context, Object data, String fileName) {

		if (data == null) {
			Logger.debug("ElteNix", fileName + ": nothing to save");
			return false;
		}

		String newFileName = fileName + "1";

		FileOutputStream fileOut = null;
		try {
			fileOut = context.openFileOutput(newFileName, Context.MODE_PRIVATE);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		ObjectOutputStream out = null;
		try {
			out = new ObjectOutputStream(fileOut);

			out.writeObject(data);
			out.reset();

			Logger.info(tag, "Save: " + newFileName);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {

			if (fileOut != null) {
				try {
					fileOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Failures while closing are only printed, so true is still returned.
		return true;
	}
}
