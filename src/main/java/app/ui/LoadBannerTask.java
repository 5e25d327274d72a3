/*
 * Runnable that loads a banner into the quote list's ad container. When that load reports failure
 * and a fallback banner exists, it clears the container, resizes it to the fallback banner height
 * and loads the fallback there.
 */
package app.ui;

import android.widget.LinearLayout;

import common.AdLoadCallback;
import util.AdManager;
import util.AppUtils;
import com.galnonia.dailyinspiration.activities.TextQuotesListActivity;

public class LoadBannerTask implements Runnable {
    public final TextQuotesListActivity activity;


    public LoadBannerTask(TextQuotesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdManager.loadBanner(activity, activity.adContainer, activity.adHelper, new AdLoadCallback() {
            @Override
            public void onAdResult(boolean adLoaded) {
                // Falls back to the alternative banner when the first one failed to load
                if (!adLoaded) {
                    if (AdManager.fallbackBanner != null) {
                        if (activity.adContainer != null) {
                            try {

                                // Views left by the failed load are removed so the fallback is the
                                // only child; the new params keep the width at WRAP_CONTENT and
                                // fix the height at AdManager.bannerHeight.
                                activity.adContainer.removeAllViews();
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AdManager.bannerHeight);
                                activity.adContainer.setLayoutParams(params);
                                AdManager.loadFallbackBanner(activity, activity.adContainer, activity.analytics);


                            } catch (Exception e) {

                                // Errors while swapping in the fallback are logged, and the
                                // container stays as it was at that point.
                                AppUtils.logError(e);
                            }
                        }

                    }
                }
            }
        });
    }
}
