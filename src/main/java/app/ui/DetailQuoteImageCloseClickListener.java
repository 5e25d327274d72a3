/*
 * Close button for the credit dialog on the quote image screen. It calls the tap helper, dismisses
 * the dialog at once rather than after a delay as the open-URL path does, and logs a CREDIT/CLOSE
 * event.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import utils.AppUtils;
import com.galnonia.dailyinspiration.activities.DetailQuoteImageActivity;

public class DetailQuoteImageCloseClickListener implements View.OnClickListener {

    private final DetailQuoteImageActivity activity;
    private final Dialog dialog;

    public DetailQuoteImageCloseClickListener(DetailQuoteImageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.onButtonTap(activity);
        dialog.dismiss();
        AppUtils.logEvent(activity.analytics, activity.screenTag, "EVENT", "CREDIT", "CLOSE");
    }

}
