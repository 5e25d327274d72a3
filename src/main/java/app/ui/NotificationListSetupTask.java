/*
 * Runnable that finishes setting up the notification list screen. It hides the progress bar, calls
 * initViews, then asks AutoStartHelper for an auto start intent. With an intent, it marks auto
 * start as available, records whether the device matches the manufacturer check and may show that
 * manufacturer's alert. Without one, it saves KEY_AUTO_START_GIVEN as true.
 */
package app.ui;

import android.os.Build;
import android.view.View;

import utils.AppUtils;
import utils.AutoStartHelper;
import utils.PreferenceStore;
import com.galnonia.dailyinspiration.R;
import com.galnonia.dailyinspiration.activities.NotificationListActivity;

public class NotificationListSetupTask implements Runnable {

    private final NotificationListActivity activity;

    public NotificationListSetupTask(NotificationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils.hideProgress(activity.progressBar);

        try {
            activity.initViews();

            // This inner try logs auto start errors but keeps the views already set up. Only a
            // failure in initViews reaches the outer catch, which shows the error toast.
            try {
                activity.autoStartIntent = AutoStartHelper.getAutoStartIntent(activity.context);
                if (activity.autoStartIntent != null) {
                    activity.autoStartAvailable = true;
                    boolean xiaomi_status = activity.preferences.prefs.getBoolean("KEY_XIAOMI_ALERT", false); //status of Xiaomi alert
                    boolean xiaomi = false;
                    try {
                        // Manufacturer and brand are both compared without regard to case, so a
                        // match on either one sets the flag.
                        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER) || "xiaomi".equalsIgnoreCase(Build.BRAND))
                            xiaomi = true;
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                    // The alert shows only while the alert preference read above is still false.
                    // NotificationPermissionClickListener sets it to true.
                    activity.isXiaomi = xiaomi;
                    //check for Xiaomi auto start problem alert
                    if (xiaomi && !xiaomi_status)
                        activity.showXiaomiAlert();
                } else { //no auto start setting on this device
                    activity.autoStartAvailable = false;
                    PreferenceStore preferenceStore = activity.preferences;
                    preferenceStore.editor.putBoolean("KEY_AUTO_START_GIVEN", true); //already given
                    preferenceStore.editor.commit();
                }
                // The settings button is shown only from API 23 onward, and only when it is
                // non-null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.settingsButton != null) {
                    activity.settingsButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                AppUtils.hideProgress(activity.progressBar);
                AppUtils.logException(e);
            }
        } catch (Exception e) {
            AppUtils.showToast(activity.context, activity.getString(R.string.error_msg), 0);
            AppUtils.hideProgress(activity.progressBar);
        }
    }

}
