/*
 * Runnable whose only step is dismissing the quote preview activity's loadingDialog through
 * AppUtils.dismissProgress.
 */
package app.ui;

import com.galnonia.dailyinspiration.activities.QuotePreviewActivity;
import util.AppUtils;

public class QuotePreviewClearRunnable implements Runnable {
    public final QuotePreviewActivity activity;

    public QuotePreviewClearRunnable(QuotePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils.dismissProgress(activity.loadingDialog);
    }
}
