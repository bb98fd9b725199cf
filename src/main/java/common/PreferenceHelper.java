/*
 * Reads and writes booleans in a private SharedPreferences file named after the package.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences. Static reads use the store of the last helper made.
 */
public class PreferenceHelper {
    /**
     * Static and reassigned by every constructor, so getBoolean throws NullPointerException until
     * a helper has been built.
     */
    private static SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }
}
