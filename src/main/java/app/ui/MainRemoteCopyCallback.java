/*
 * Handles the Long outcome of a background task that reports under the DB_REMOTE_COPY analytics
 * event. A result of 1 sets KEY_IS_DB_READY, turns USE_DECRYPTION off, logs TRUE, and relaunches
 * at SplashScreenActivity. Any other value clears KEY_IS_DB_READY, logs FALSE, and shows the error
 * toast. An exception also shows that toast. Afterwards an interstitial is always queued on the UI
 * thread.
 */
package app.ui;

import android.content.Intent;

import background.AsyncCallback;
import com.galnonia.dailyinspiration.R;
import com.galnonia.dailyinspiration.activities.MainActivity;
import com.galnonia.dailyinspiration.activities.SplashScreenActivity;
import util.AppUtils;
import util.PreferenceStore;

public class MainRemoteCopyCallback extends AsyncCallback {
    public final MainActivity activity;

    public MainRemoteCopyCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        Long result = (Long) obj;
        try {
            // A null result makes this comparison unbox null and throw NullPointerException, which
            // the catch turns into the error toast.
            if (result == 1) {
                PreferenceStore preferenceStore = activity.preferenceStore;
                preferenceStore.editor.putBoolean("KEY_IS_DB_READY", true);
                preferenceStore.editor.commit();

                // The same preference store is written twice, with one commit per flag.
                PreferenceStore decryptionStore = activity.preferenceStore;
                decryptionStore.editor.putBoolean("USE_DECRYPTION", false);
                decryptionStore.editor.commit();

                AppUtils.logEvent(activity.analytics, activity.analyticsBundle, "EVENT", "DB_REMOTE_COPY", "TRUE");

                // Restart from the splash screen with the copied database
                activity.finish();
                // The splash screen is started between finish() and finishAffinity().
                // finishAffinity() also closes the activities below this one that share its task
                // affinity.
                activity.startActivity(new Intent(activity.getApplicationContext(), SplashScreenActivity.class));
                activity.finishAffinity();
            } else {
                PreferenceStore preferenceStore = activity.preferenceStore;
                preferenceStore.editor.putBoolean("KEY_IS_DB_READY", false);
                preferenceStore.editor.commit();

                AppUtils.logEvent(activity.analytics, activity.analyticsBundle, "EVENT", "DB_REMOTE_COPY", "FALSE");
                // A duration of 1 is Toast.LENGTH_LONG.
                AppUtils.showToast(activity, activity.getResources().getString(R.string.error_msg),
                        1);
            }
        } catch (Exception e) {
            AppUtils.showToast(activity, activity.getResources().getString(R.string.error_msg),
                    1);
            AppUtils.logError(e);
        }
        // This line sits outside the try, so it runs after success, after failure and after any
        // caught exception. MainAdRunnable reaches the activity through this callback.
        activity.runOnUiThread(new MainAdRunnable(this));
    }
}
