/*
 * load calls back false before returning; resume and destroy do nothing.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import common.AdLoadCallback;

/**
 * Stand-in for the ad network's banner, which can't be had here: it serves no ad, so every load
 * reports that nothing loaded and the container stays empty.
 */
public class AdBanner {

    public final Activity activity;

    public AdBanner(Activity activity) {
        this.activity = activity;
    }

    public void load(ViewGroup container, AdLoadCallback callback) {
        callback.onAdResult(false);
    }

    public void resume() {
    }

    public void destroy() {
    }
}
