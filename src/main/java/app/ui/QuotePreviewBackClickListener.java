/*
 * Back handler for the quote preview screen. It hides the soft keyboard and then calls the
 * activity's onBackPressed.
 */
package app.ui;

import android.view.View;

import com.galnonia.dailyinspiration.activities.QuotePreviewActivity;
import util.AppUtils;

public class QuotePreviewBackClickListener implements View.OnClickListener {
    public final QuotePreviewActivity activity;

    public QuotePreviewBackClickListener(QuotePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity);
        activity.onBackPressed();
    }
}
