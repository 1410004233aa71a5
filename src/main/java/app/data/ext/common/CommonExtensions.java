/*
 * Stores one value under a key, choosing the SharedPreferences put by the value's runtime type,
 * and commits with apply, which writes to disk in the background.
 */
package app.data.ext.common;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Writes one value into the app's SharedPreferences (the counterpart of the typed reads in AppPreferences).
 */
public final class CommonExtensions {

    private CommonExtensions() {
    }

    public static void putPreference(SharedPreferences prefs, String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Anything else, including a Double, a collection or null, is stored as a Gson JSON
            // string, and null becomes the text "null". Such a key has to be read back with
            // getString.
            editor.putString(key, new Gson().toJson(value));
        }
        editor.apply();
    }
}
