/*
 * Share-app button on the main screen. It calls the tap and share helpers and records
 * KEY_SHARE_APP_WITH_FRIENDS when a preference store exists. It closes activity.shareDialog after
 * one second, counts a user action in AdManager and logs a SHARE_APP_TAP event.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import utils.AdManager;
import utils.AppUtils;
import utils.PreferenceStore;
import com.galnonia.dailyinspiration.activities.MainActivity;

public class MainShareAppClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public MainShareAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.onButtonTap(activity);
        AppUtils.shareApp(activity);
        PreferenceStore preferenceStore = activity.preferences;
        // A null store only skips saving the flag; the dismiss, the ad count and the log still
        // happen.
        if (preferenceStore != null) {
            preferenceStore.editor.putBoolean("KEY_SHARE_APP_WITH_FRIENDS", true);
            preferenceStore.editor.commit();
        }
        new Handler().postDelayed(new Runnable() { //short delay before dismiss
            @Override
            public void run() {
                // shareDialog is read when this Runnable runs, one second after the tap, not at
                // tap time.
                activity.shareDialog.dismiss();
            }
        }, 1000);
        AdManager.onUserAction();
        AppUtils.logEvent(activity.analytics, activity.screenTag, "EVENT", "SHARE_APP_TAP", "TRUE");
    }

}
