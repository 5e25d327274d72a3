/*
 * Set on the close image of the reminder guide dialog. It calls the tap helper, dismisses that
 * dialog and logs a NOTIFICATION_LIST/DISABLE_BATTERY event; it opens nothing else.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import utils.AppUtils;
import com.galnonia.dailyinspiration.activities.NotificationListActivity;

public class NotificationBatteryClickListener implements View.OnClickListener {

    private final NotificationListActivity activity;
    private final Dialog dialog;

    public NotificationBatteryClickListener(NotificationListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.onButtonTap(activity.context);
        dialog.dismiss();
        AppUtils.logEvent(activity.analytics, activity.screenTag, "EVENT", "NOTIFICATION_LIST", "DISABLE_BATTERY");
    }

}
