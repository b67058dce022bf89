/*
 * Static helpers for the app's own flags and ids in the "secure_preferences" file. Each call opens
 * that file through the given Context and writes with apply. The public constants are the key
 * names callers use.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings, kept plainly in one private preferences file.
 */
public class SecurePreferences {
    public static final String BUSY = "busy";
    public static final String ANDROID_ID = "android_id";
    public static final String USER_ID = "user_id";
    public static final String IS_LOGIN = "is_login";
    /**
     * A separate file from SharedPrefsHelper's "qb", so the two sets of keys never mix.
     */
    private static final String PREFS_NAME = "secure_preferences";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setPreference(String key, String value, Context context) {
        // apply writes asynchronously; a read right after this call already sees the new value in
        // memory.
        preferences(context).edit().putString(key, value).apply();
    }

    public static void setPreferenceInt(String key, int value, Context context) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static int getPreferenceInt(String key, int defaultValue, Context context) {
        // Returns defaultValue when the key has never been stored.
        return preferences(context).getInt(key, defaultValue);
    }

    public static void setPreferenceBoolean(String key, boolean value, Context context) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
