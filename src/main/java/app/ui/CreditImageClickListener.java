/*
 * Handles a tap on the image credit control. After the tap helper it opens activity.creditUrl,
 * closes the given dialog 1250 ms later through a Handler on the current thread's looper, and logs
 * a CREDIT/OPEN_URL event.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import utils.AppUtils;
import com.galnonia.dailyinspiration.activities.DetailQuoteImageActivity;

public class CreditImageClickListener implements View.OnClickListener {

    private final DetailQuoteImageActivity activity;
    private final Dialog dialog;

    public CreditImageClickListener(DetailQuoteImageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.onButtonTap(activity);
        AppUtils.openUrl(activity, activity.creditUrl);
        new Handler().postDelayed(new Runnable() { //short delay before dismiss
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1250);
        // Logged straight away; only the dismiss waits for the delay.
        AppUtils.logEvent(activity.analytics, activity.screenTag, "EVENT", "CREDIT", "OPEN_URL");
    }

}
