/*
 * Click handler for a dialog button: on Android 6.0 (API 23) and later it opens the system screen
 * listing battery optimization settings, then closes the dialog and records an analytics event.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import common.AppUtils;
import com.galnonia.dailyinspiration.activities.NotificationListActivity;

public class AutoStartClickListener implements View.OnClickListener {
    public final NotificationListActivity activity;
    public final Dialog dialog;

    public AutoStartClickListener(NotificationListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playTapFeedback(activity.context);

        try {

            // Below API 23 no screen is opened, but the dialog is still dismissed and the event
            // still logged. A failure to start the settings activity is only logged, so dismissal
            // and logging follow in every case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        dialog.dismiss();
        AppUtils.logEvent(activity.analytics, activity.analyticsTag, "EVENT", "NOTIFICATION_LIST", "AUTO_START");
    }
}
