/*
 * Returns the default SharedPreferences through the application context, so every caller gets the
 * same file whichever context it passes.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's one preference file, the default one that settings keys are stored in.
 */
public class PreferenceProvider {

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }
}
