/*
 * Runnable that asks AdManager for a banner on the article detail screen. When the load reports
 * success and a cached ad exists, it clears the activity's ad container, pins it to the bottom of
 * its parent at AdManager.adHeight and shows the cached ad there. An exception while showing the
 * ad is logged, not thrown.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import utils.AdLoadCallback;
import utils.AdManager;
import utils.AppUtils;
import com.galnonia.dailyinspiration.activities.DetailArticleActivity;

public class DetailArticleAdLoader implements Runnable {

    private final DetailArticleActivity activity;

    public DetailArticleAdLoader(DetailArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdManager.loadBannerAd(activity.context, activity.adContainer,
                activity.adView, new AdLoadCallback() {

                    @Override
                    public void onFinished(boolean error) {
                        // Both the error flag and AdManager.cachedAd are checked, so a successful
                        // callback with no cached ad changes nothing.
                        if (!error && AdManager.cachedAd != null) {
                            FrameLayout frameLayout = activity.adContainer;
                            if (frameLayout != null) {
                                try {
                                    frameLayout.removeAllViews();
                                    // RelativeLayout params are used so that ALIGN_PARENT_BOTTOM
                                    // can be added. Width wraps content and the height comes from
                                    // AdManager.adHeight.
                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, AdManager.adHeight);
                                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    frameLayout.setLayoutParams(params);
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
