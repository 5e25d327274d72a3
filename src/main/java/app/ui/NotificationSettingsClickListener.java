/*
 * Settings button in the reminder guide. It opens the system notification settings page for this
 * app, dismisses the dialog and logs an OPEN_SETTINGS event.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import utils.AppUtils;
import com.galnonia.dailyinspiration.activities.NotificationListActivity;

public class NotificationSettingsClickListener implements View.OnClickListener {


    private final NotificationListActivity activity;
    private final Dialog dialog;

    public NotificationSettingsClickListener(NotificationListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.onButtonTap(activity.context);
        gotoNotificationSettings(activity);
        dialog.dismiss();
        AppUtils.logEvent(activity.analytics, activity.screenTag, "EVENT", "NOTIFICATION_LIST", "OPEN_SETTINGS");
    }

    /**
     * On API 26 and above, the app notification settings screen is opened using the package-name
     * extra. Older versions fall back to the app details screen, addressed by a URI of the form
     * package: followed by the package name.
     */
    private void gotoNotificationSettings(Context mContext) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + mContext.getPackageName()));
        }
        // Called with the activity as the context, so the intent needs no new-task flag.
        mContext.startActivity(intent);
    }
}
