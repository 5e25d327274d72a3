/*
 * Loads a banner for the picture quotes list into the activity's ad container and shows it on
 * success. The callback acts only when there was no error and both AdManager.adView and the
 * container are non-null.
 */
package app.ui;

import android.widget.LinearLayout;

import com.galnonia.dailyinspiration.activities.PictureQuotesListActivity;
import util.AdLoadCallback;
import util.AdManager;
import util.AppUtils;

public class PictureQuotesBannerRunnable implements Runnable {
    public final PictureQuotesListActivity activity;

    public PictureQuotesBannerRunnable(PictureQuotesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdManager.loadBanner(activity, activity.adContainer, activity.bannerAdUnit, new AdLoadCallback() {
            @Override
            public void onAdResult(boolean error) {
                if (!error && AdManager.adView != null && activity.adContainer != null) {
                    try {
                        activity.adContainer.removeAllViews();
                        // The emptied container gets LinearLayout params of wrapped width and
                        // AdManager.bannerHeight before showBanner runs. Exceptions are logged.
                        activity.adContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AdManager.bannerHeight));

                        AdManager.showBanner(activity, activity.adContainer, activity.analytics);
                    } catch (Exception e) {
                        AppUtils.logError(e);
                    }
                }
            }
        });
    }
}
