/*
 * Receives the result of the database copy started from the splash screen, stores whether the
 * database is ready, then reports the outcome through finishDbSetup tagged DB_REMOTE_COPY.
 */
package app.ui;

import com.galnonia.dailyinspiration.R;
import com.galnonia.dailyinspiration.activities.SplashScreenActivity;

import common.AppUtils;
import task.AsyncCallback;

public class DbCopyCallback extends AsyncCallback {

    public final SplashScreenActivity activity;

    public DbCopyCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object returnValue) {

        Long c = (Long) returnValue;

        try {


            // Only a result of 1 counts as success; any other value takes the failure path and
            // shows an error toast. A null result fails while unboxing here, and the catch turns
            // that into finishDbSetup(false).
            if (c == 1) {
                // DB is ready now

                activity.preferenceStore.editor.putBoolean("KEY_IS_DB_READY", true);
                activity.preferenceStore.editor.commit();
                activity.preferenceStore.editor.putBoolean("USE_DECRYPTION", false);
                activity.preferenceStore.editor.commit();

                activity.finishDbSetup(true, "DB_REMOTE_COPY");


            } else {
                activity.preferenceStore.editor.putBoolean("KEY_IS_DB_READY", false);
                activity.preferenceStore.editor.commit();
                activity.finishDbSetup(false, "DB_REMOTE_COPY");
                AppUtils.showToast(activity.context, activity.getResources().getString(R.string.error_msg), 1);

            }

        } catch (Exception e) {
            // This is also reached if finishDbSetup(true) itself throws, so finishDbSetup can run
            // twice.
            activity.finishDbSetup(false, "DB_REMOTE_COPY");

            AppUtils.logException(e);
        }
    }
}
