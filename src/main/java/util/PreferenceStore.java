/*
 * Wraps the SharedPreferences obtained from PreferenceProvider and keeps one editor on them.
 * getInstance builds a fresh store each call and remembers it, so initialize can reload that
 * latest one.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PreferenceProvider;

/**
 * The app's stored settings and counters, with an editor to change them.
 */
public class PreferenceStore {

    private static PreferenceStore instance;
    public final Context context;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    private PreferenceStore(Context context) {
        // Keeping only the application context holds no activity alive.
        this.context = context.getApplicationContext();
        reload();
    }

    /**
     * Creates a new store on every call and replaces the remembered one; an existing instance is
     * never reused.
     */
    public static PreferenceStore getInstance(Context context) {
        instance = new PreferenceStore(context);
        return instance;
    }

    /** Reloads the store last handed out by getInstance. */
    public static void initialize() {
        // Throws NullPointerException if getInstance has never run.
        instance.reload();
    }

    public void reload() {
        sharedPreferences = PreferenceProvider.getPreferences(context);
        // The editor is re-created so later writes go to the preferences just loaded.
        editor = sharedPreferences.edit();
    }

    public void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        // commit writes synchronously and blocks until the value is stored.
        editor.commit();
    }
}
