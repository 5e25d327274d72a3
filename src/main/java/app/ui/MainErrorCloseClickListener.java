/*
 * Close button of the data-load error dialog. It records the screen closing through AppUtils,
 * dismisses the activity's errorDialog, and logs a NO_NETWORK CLOSE event.
 */
package app.ui;

import android.view.View;

import com.galnonia.dailyinspiration.activities.MainActivity;
import util.AppUtils;

public class MainErrorCloseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainErrorCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.trackScreenClosed(activity);
        // errorDialog must already exist. MainDataLoadCallback creates it before attaching this
        // listener.
        activity.errorDialog.dismiss();
        AppUtils.logEvent(activity.analytics, activity.analyticsBundle, "EVENT", "NO_NETWORK", "CLOSE");
    }
}
