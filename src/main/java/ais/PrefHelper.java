package ais;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static wrappers over one private SharedPreferences file. Each put or remove opens its own
 * editor, so separate calls are not applied together.
 */
public class PrefHelper {
    public static final String PREFS_NAME = "rebuild_preference";
    public static final String DEFAULT_STRING = "";
    public static final boolean DEFAULT_BOOLEAN = false;
    public static final int DEFAULT_INT = -1;
    public static final long DEFAULT_LONG = -1L;
    public static final float DEFAULT_FLOAT = -1F;

    // helper methods

    /**
     * @return a SharedPreferences instance pointing to the file that contains the values of preferences
     */
    public static SharedPreferences prefs(Context context) {
        // Android caches the instance per file name, so calling this on every access does not
        // reread the file.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // public methods

    /**
     * Set a preference
     *
     * @param key   the name of the preference to modify
     * @param value the new value for the preference
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        editor.putString(key, value);
        // apply() updates memory at once and writes to disk in the background without reporting
        // failure.
        editor.apply();
    }

    /**
     * Set a preference
     *
     * @param key   the name of the preference to modify
     * @param value the new value for the preference
     */
    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Set a preference
     *
     * @param key   the name of the preference to modify
     * @param value the new value for the preference
     */
    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Set a preference
     *
     * @param key   the name of the preference to modify
     * @param value the new value for the preference
     */
    public static void putFloat(Context context, String key, float value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * Set a preference, stored as a float
     *
     * @param key   the name of the preference to modify
     * @param value the new value for the preference
     */
    public static void putDouble(Context context, String key, double value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Stored as a float and therefore keeps only about 7 significant digits: 123.456789012
        // reads back near 123.45679. Read it with a float getter, since reading a key as a
        // different type throws ClassCastException.
        editor.putFloat(key, (float) value);
        editor.apply();
    }

    /**
     * Set a preference
     *
     * @param key   the name of the preference to modify
     * @param value the new value for the preference
     */
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Retrieve a preference
     *
     * @param key the name of the preference to retrieve
     * @return the value of the preference, or an empty string if not found
     */
    public static String getString3(Context context, String key) {
        return prefs(context).getString(key, DEFAULT_STRING);
    }

    /**
     * Retrieve a preference
     *
     * @param key the name of the preference to retrieve
     * @return the value of the preference, or the given default if not found
     */
    public static String getString2(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    /**
     * Retrieve a preference
     *
     * @param key the name of the preference to retrieve
     * @return the value of the preference, or -1 if not found
     */
    public static int getInt3(Context context, String key) {
        // -1 is also a storable value, so this cannot tell a stored -1 from a missing key. Use
        // getInt2 with a distinct default if that matters.
        return prefs(context).getInt(key, DEFAULT_INT);
    }

    /**
     * Retrieve a preference
     *
     * @param key the name of the preference to retrieve
     * @return the value of the preference, or the given default if not found
     */
    public static int getInt2(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    /**
     * Retrieve a preference
     *
     * @param key the name of the preference to retrieve
     * @return the value of the preference, or -1 if not found
     */
    public static long getLong3(Context context, String key) {
        return prefs(context).getLong(key, DEFAULT_LONG);
    }

    /**
     * Retrieve a preference
     *
     * @param key the name of the preference to retrieve
     * @return the value of the preference, or the given default if not found
     */
    public static long getLong2(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    /**
     * Retrieve a preference
     *
     * @param key the name of the preference to retrieve
     * @return the value of the preference, or -1 if not found
     */
    public static float getFloatOrDefault(Context context, String key) {
        return prefs(context).getFloat(key, DEFAULT_FLOAT);
    }

    /**
     * Retrieve a preference
     *
     * @param key the name of the preference to retrieve
     * @return the value of the preference, or the given default if not found
     */
    public static float getFloat2(Context context, String key, float def) {
        return prefs(context).getFloat(key, def);
    }

    /**
     * Retrieve a preference
     *
     * @param key the name of the preference to retrieve
     * @return the value of the preference, or false if not found
     */
    public static boolean getBooleanOrFalse(Context context, String key) {
        return prefs(context).getBoolean(key, DEFAULT_BOOLEAN);
    }

    /**
     * Retrieve a preference
     *
     * @param key the name of the preference to retrieve
     * @return the value of the preference, or the given default if not found
     */
    public static Boolean getBoolean2(Context context, String key, Boolean def) {
        // def is unboxed for getBoolean, so it must not be null.
        return prefs(context).getBoolean(key, def);
    }

    /**
     * removes a preference
     *
     * @param key the key value for the preference that will be removed
     */
    public static void remove(Context context, String key) {
        SharedPreferences.Editor editor = prefs(context).edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * clears all preferences
     */
    public static void clear(Context context) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Removes every key in this preference file, not only those set through this class.
        editor.clear();
        editor.apply();
    }


}
