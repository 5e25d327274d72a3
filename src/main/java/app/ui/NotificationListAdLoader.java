/*
 * Loads a banner through AdManager for the notification list screen using activity.context. After
 * a successful load with a cached ad, it clears the ad container, gives it LinearLayout params of
 * wrap-content width and AdManager.adHeight height, and shows the ad. Any exception on the way is
 * logged.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import utils.AdLoadCallback;
import utils.AdManager;
import utils.AppUtils;
import com.galnonia.dailyinspiration.activities.NotificationListActivity;

public class NotificationListAdLoader implements Runnable {

    private final NotificationListActivity activity;

    public NotificationListAdLoader(NotificationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdManager.loadBannerAd(activity.context, activity.adContainer, activity.adView, new AdLoadCallback() {

            @Override
            public void onFinished(boolean error) {
                // An error or an empty AdManager.cachedAd leaves the container as it was.
                if (!error && AdManager.cachedAd != null) {
                    FrameLayout frameLayout = activity.adContainer;
                    if (frameLayout != null) {
                        try {
                            // Cleared before showing, so earlier children do not remain next to
                            // the new ad.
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
