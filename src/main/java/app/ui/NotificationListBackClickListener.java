/*
 * Back button on the notification list screen. It calls AppUtils.onBackTap with the activity's
 * context, then hands off to the activity's onBackPressed, so the activity's back handling also
 * applies to this button.
 */
package app.ui;

import android.view.View;

import utils.AppUtils;
import com.galnonia.dailyinspiration.activities.NotificationListActivity;

public class NotificationListBackClickListener implements View.OnClickListener {

    private final NotificationListActivity activity;

    public NotificationListBackClickListener(NotificationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.onBackTap(activity.context);
        activity.onBackPressed();
    }

}
