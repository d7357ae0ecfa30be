/*
 * Static helpers over the application's default SharedPreferences, fetched again from the app
 * instance on every call.
 */
package prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fongmi.android.tv.App;

public class Prefs {

    private static SharedPreferences get() {
        return PreferenceManager.getDefaultSharedPreferences(App.instance);
    }

    public static String getString(String key) {
        // A key that was never written reads as the empty string.
        return get().getString(key, "");
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return get().getBoolean(key, defaultValue);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = get().edit();
        // Booleans keep their type; every other value, null included, is stored as its
        // String.valueOf text, so numbers read back only through getString.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putString(key, String.valueOf(value));
        // apply writes to disk asynchronously, but reads in this process see the new value
        // immediately.
        editor.apply();
    }
}
