/*
 * Loads a banner for the wallpaper screen into its ad container and shows it once loading
 * succeeds. The callback does nothing unless there was no error and both AdManager.adView and the
 * container are still non-null.
 */
package app.ui;

import android.widget.RelativeLayout;

import com.galnonia.dailyinspiration.activities.WallpaperActivity;
import util.AdLoadCallback;
import util.AdManager;
import util.AppUtils;

public class WallpaperBannerRunnable implements Runnable {
    public final WallpaperActivity activity;

    public WallpaperBannerRunnable(WallpaperActivity activity) {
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

                        // The container is given RelativeLayout params of wrapped width and
                        // AdManager.bannerHeight in height.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, AdManager.bannerHeight);
                        // ALIGN_PARENT_BOTTOM keeps the banner pinned to the bottom of its
                        // RelativeLayout parent.
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        activity.adContainer.setLayoutParams(layoutParams);

                        // A failure while laying out or showing the banner is caught and logged,
                        // and the container stays emptied.
                        AdManager.showBanner(activity, activity.adContainer, activity.analytics);
                    } catch (Exception e) {
                        AppUtils.logError(e);
                    }
                }
            }
        });
    }
}
