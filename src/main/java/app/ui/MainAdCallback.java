/*
 * Ad load callback for the main screen: on failure, if the fallback ad unit id is non-empty, it
 * sets the useFallbackAd flag and then calls reloadAds; a successful load does nothing.
 */
package app.ui;

import common.AdLoadCallback;
import common.AdManager;
import com.galnonia.dailyinspiration.activities.MainActivity;

public class MainAdCallback implements AdLoadCallback {
    public final MainActivity activity;

    public MainAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdResult(boolean adLoaded) {

        if(!adLoaded){
            if (!AdManager.fallbackAdUnitId.isEmpty()) {
                AdManager.useFallbackAd = true;
                MainActivity.reloadAds(activity);


            }
        }
    }
}
