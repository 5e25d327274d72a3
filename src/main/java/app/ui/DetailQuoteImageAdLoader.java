/*
 * Runnable that loads a banner through AdManager for the quote image screen. After a successful
 * load with a cached ad, it empties the activity's ad container, gives it LinearLayout params of
 * wrap-content width and AdManager.adHeight height, and shows the cached ad. Any exception while
 * showing is logged.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import utils.AdLoadCallback;
import utils.AdManager;
import utils.AppUtils;
import com.galnonia.dailyinspiration.activities.DetailQuoteImageActivity;

public class DetailQuoteImageAdLoader implements Runnable {

    private final DetailQuoteImageActivity activity;

    public DetailQuoteImageAdLoader(DetailQuoteImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdManager.loadBannerAd(activity, activity.adContainer, activity.adView, new AdLoadCallback() {

            @Override
            public void onFinished(boolean error) {
                if (!error && AdManager.cachedAd != null) {
                    FrameLayout frameLayout = activity.adContainer;
                    // A null container is skipped without any message.
                    if (frameLayout != null) {
                        try {
                            // Earlier children are removed first so they do not stay next to the
                            // new ad.
                            frameLayout.removeAllViews();
                            frameLayout.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, AdManager.adHeight));
                            AdManager.showCachedAd(activity, frameLayout, activity.analytics);
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }
                }
            }

        });
    }

}
