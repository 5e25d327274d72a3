/*
 * Install button handler for the new-app dialog: it opens the store link for appUrl, shows a
 * thank-you toast, logs a NEW_APP_INSTALL event and dismisses the dialog half a second later.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import common.AppUtils;
import com.galnonia.dailyinspiration.R;
import com.galnonia.dailyinspiration.activities.MainActivity;

public class NewAppClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final String appUrl;
    public final Dialog dialog;


    public NewAppClickListener(MainActivity activity, String appUrl, Dialog dialog) {
        this.activity = activity;
        this.appUrl = appUrl;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playClickFeedback(activity);
        AppUtils.openStoreLink(activity, appUrl);
        AppUtils.showToast(activity, activity.getString(R.string.thankyou_toast), 1);
        AppUtils.logEvent(activity.analytics, activity.analyticsTag, "EVENT", "NEW_APP", "NEW_APP_INSTALL");
        // The Handler binds to the looper of the calling thread, which here is the UI thread that
        // delivered the click, so the dialog stays up for 500 ms after the store link is opened.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 500);
    }
}
