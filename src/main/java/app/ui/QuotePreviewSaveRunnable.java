/*
 * Runnable that reports a save with the saved_in_gallery_toast string as a long toast. It then
 * sets the header and footer layouts back to VISIBLE and dismisses the loading dialog.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.galnonia.dailyinspiration.R;
import com.galnonia.dailyinspiration.activities.QuotePreviewActivity;
import util.AppUtils;

public class QuotePreviewSaveRunnable implements Runnable {
    public final QuotePreviewActivity activity;

    public QuotePreviewSaveRunnable(QuotePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The toast uses the application context, not the activity, so it does not hold a
        // reference to the screen.
        AppUtils.showToast(activity.getApplicationContext(), activity.getResources().getString(R.string.saved_in_gallery_toast),
                Toast.LENGTH_LONG);
        activity.headerLayout.setVisibility(View.VISIBLE);
        activity.footerLayout.setVisibility(View.VISIBLE);
        AppUtils.dismissProgress(activity.loadingDialog);
    }
}
