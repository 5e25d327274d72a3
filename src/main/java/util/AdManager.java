/*
 * Keeps process-wide ad state in static fields and forwards banner loads to AdBanner. The fallback
 * banner reports its load result as an analytics event, and showAd only finishes the screen when
 * asked.
 */
package util;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.AdBanner;
import common.AdLoadCallback;

/**
 * Ad settings and counters of the app, and the calls into the ad network's banner.
 */
public class AdManager {

    public static boolean adsEnabled = true;
    public static int bannerHeight = 150;
    /**
     * Must be set before loadFallbackBanner is called.
     */
    public static AdBanner fallbackBanner = null;
    public static int downloadCount = 0;
    public static int actionCount = 0;

    public static void countAction() {
        actionCount++;
    }

    public static void loadBanner(Activity activity, FrameLayout container, AdBanner banner, AdLoadCallback callback) {
        banner.load(container, callback);
    }

    public static void loadFallbackBanner(Activity activity, FrameLayout container, final FirebaseAnalytics analytics) {
        final String screen = activity.getClass().getSimpleName();
        fallbackBanner.load(container, new AdLoadCallback() {
            public void onAdResult(boolean adLoaded) {
                // The value is "true" or "false", tagged with the calling screen's class name.
                AppUtils.logEvent(analytics, screen, "EVENT", "FALLBACK_BANNER", String.valueOf(adLoaded));
            }
        });
    }

    /**
     * Shows a full-screen ad when the ad network has one ready; none is, so only a screen that
     * asks to close after the ad is finished.
     */
    public static void showAd(Activity activity, boolean finishAfter) {
        if (finishAfter) {
            activity.finish();
        }
    }
}
