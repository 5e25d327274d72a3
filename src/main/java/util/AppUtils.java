/*
 * Stateless helpers the screens share, plus the delayMillis setting. Progress dialogs are created
 * already showing and are ended with dismissProgress. onFavouriteAdded bumps a stored counter,
 * logs it and then closes the given dialog.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.galnonia.dailyinspiration.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import utils.ActivityUtils;

/**
 * Small helpers the screens share: toasts, dialogs, logging and analytics events.
 */
public class AppUtils {

    public static final String TAG = "DailyInspiration";
    /** How long a screen keeps its loading dialog after the data has been shown. */
    public static int delayMillis = 500;

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void logError(Throwable error) {
        // String.valueOf turns a null message into "null", so Log.e always gets text.
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    /** Logs an event with one value, tagged with the screen that sent it. */
    public static void logEvent(FirebaseAnalytics analytics, String screen, String event, String key, String value) {
        Bundle params = new Bundle();
        params.putString("SCREEN", screen);
        params.putString(key, value);
        analytics.logEvent(event, params);
    }

    /**
     * Sends params as they are given; nothing from the context is added to them.
     */
    public static void logEvent(FirebaseAnalytics analytics, Context context, String event, Bundle params) {
        analytics.logEvent(event, params);
    }

    /** Creates and shows a loading dialog that the user cannot cancel. */
    public static ProgressDialog createProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.loading_msg));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Accepts null and an already closed dialog, so it can be called more than once.
     */
    public static void dismissProgress(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void initWindow(Activity activity) {
        ActivityUtils.configureActivity(activity, false);
    }

    public static void dismissPopups(Activity activity) {
        activity.closeOptionsMenu();
    }

    public static void playTapFeedback(Activity activity) {
        activity.getWindow().getDecorView().playSoundEffect(SoundEffectConstants.CLICK);
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With nothing focused, the decor view's token is used so that the keyboard still hides.
        manager.hideSoftInputFromWindow((focus != null ? focus : activity.getWindow().getDecorView()).getWindowToken(), 0);
    }

    /**
     * Counts the favourites added so far in the preferences and logs the new count.
     */
    public static void onFavouriteAdded(Activity activity, PreferenceStore preferences, Dialog progressDialog, FirebaseAnalytics analytics) {
        // Example: a stored 4 becomes 5 and is committed and logged as "5". With no stored value,
        // the first favourite counts as 1.
        int count = preferences.sharedPreferences.getInt("KEY_FAVOURITE_COUNT", 0) + 1;
        preferences.editor.putInt("KEY_FAVOURITE_COUNT", count);
        // commit writes synchronously, before the event is logged and the dialog closes.
        preferences.editor.commit();
        logEvent(analytics, activity.getClass().getSimpleName(), "EVENT", "FAVOURITE_ADDED", String.valueOf(count));
        dismissProgress(progressDialog);
    }
}
