/*
 * Auto start button in the reminder guide. It launches the stored autoStartIntent, dismisses the
 * dialog and saves KEY_AUTO_START_GIVEN. On devices that matched the manufacturer check during
 * setup, it also saves the alert flag, so the setup task stops showing that alert.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import utils.AppUtils;
import utils.PreferenceStore;
import com.galnonia.dailyinspiration.activities.NotificationListActivity;

//open auto start
public class NotificationPermissionClickListener implements View.OnClickListener {

    private final NotificationListActivity activity;
    private final Dialog dialog;

    public NotificationPermissionClickListener(NotificationListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.onButtonTap(activity.context);
        activity.startActivity(activity.autoStartIntent);
        dialog.dismiss();
        PreferenceStore preferenceStore = activity.preferences;
        preferenceStore.editor.putBoolean("KEY_AUTO_START_GIVEN", true);
        preferenceStore.editor.commit();
        if (activity.isXiaomi) {
            // Each flag is committed on its own, and commit writes synchronously before returning.
            preferenceStore.editor.putBoolean("KEY_XIAOMI_ALERT", true);
            preferenceStore.editor.commit();
        }
        AppUtils.logEvent(activity.analytics, activity.screenTag, "EVENT", "NOTIFICATION_LIST", "GIVE_PERMISSION");
    }

}
