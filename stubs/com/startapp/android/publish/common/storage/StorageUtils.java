// Stand-in for the ad service's storage: each object is serialized to a file of the app's files folder
// named by its key.
package com.startapp.android.publish.common.storage;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class StorageUtils {

	/** The object stored under the key, or null when there is none or it can't be read. */
	public static <T> T readObject(Context context, String key, Class<T> type) {
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(key))) {
			return type.cast(in.readObject());
		} catch (IOException | ClassNotFoundException | ClassCastException e) {
			return null;
		}
	}

	public static void writeObject(Context context, String key, Serializable object) {
		try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(key, Context.MODE_PRIVATE))) {
			out.writeObject(object);
		} catch (IOException e) {
			Log.w("StorageUtils", "Can't store " + key, e);
		}
	}
}
