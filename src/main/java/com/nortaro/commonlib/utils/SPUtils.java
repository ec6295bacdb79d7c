/*
 * Typed get and put helpers over the "SPUtils" preferences file, plus object storage as Base64
 * text of Java serialization. The package-private sp(name) and saveObject(sp, ...) let
 * SPNeverUtils reuse the same code for its own file. Every call reaches preferences through
 * BaseApplication.getInstance, so it only works after that application's onCreate has run.
 */
package com.nortaro.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.nortaro.commonlib.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Settings of the logged-in session, in the SharedPreferences file "SPUtils". Objects are kept as
 * Base64 of their Java serialization.
 */
public class SPUtils {

    /**
     * BaseApplication.getInstance is null before Application.onCreate, and a call then throws
     * NullPointerException.
     */
    static SharedPreferences sp(String name) {
        return BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        return sp("SPUtils");
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once, so a following get sees the value before it reaches disk.
        sp().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void saveObject(String key, Object object) {
        saveObject(sp(), key, object);
    }

    /** The stored object, or null when the key is absent or unreadable. */
    public static Object readObject(String key) {
        String s = sp().getString(key, null);
        if (s == null) {
            return null;
        }
        // Reverses saveObject: Base64 text, then bytes, then the serialized object.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(s, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static void saveObject(SharedPreferences sp, String key, Object object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The object must be Serializable; otherwise the exception is caught and the old stored
        // value is kept.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The bytes are read only after the stream is closed, which flushes the serialized data
        // into them.
        sp.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
    }
}
