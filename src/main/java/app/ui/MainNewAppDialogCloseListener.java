/*
 * Close handler for a dialog on the main screen. It keeps its own reference to the dialog it
 * dismisses instead of reading an activity field. It hides the keyboard first and logs a NEW_APP
 * CLOSE analytics event afterwards.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.galnonia.dailyinspiration.activities.MainActivity;
import util.AppUtils;

public class MainNewAppDialogCloseListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public MainNewAppDialogCloseListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity);
        dialog.dismiss();
        AppUtils.logEvent(activity.analytics, activity.analyticsBundle, "EVENT", "NEW_APP", "CLOSE");
    }
}
