/*
 * Loads a banner for the detail screen, passing the activity itself as the context. On success it
 * shows the banner in the activity's ad container. The callback acts only when loading reported no
 * error and both AdManager.adView and the container exist. Exceptions while laying out or showing
 * the banner are logged.
 */
package app.ui;

import android.widget.RelativeLayout;

import com.galnonia.dailyinspiration.activities.DetailActivity;
import util.AdLoadCallback;
import util.AdManager;
import util.AppUtils;

public class DetailBannerRunnable implements Runnable {
    public final DetailActivity activity;

    public DetailBannerRunnable(DetailActivity activity) {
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

                        // The container is given a RelativeLayout size of wrapped width by
                        // AdManager.bannerHeight.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, AdManager.bannerHeight);
                        // ALIGN_PARENT_BOTTOM pins the banner to the bottom edge of its
                        // RelativeLayout parent. This is the one step that differs from the list
                        // screens' LinearLayout version.
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        activity.adContainer.setLayoutParams(layoutParams);

                        AdManager.showBanner(activity, activity.adContainer, activity.analytics);
                    } catch (Exception e) {
                        AppUtils.logError(e);
                    }
                }
            }
        });
    }
}
