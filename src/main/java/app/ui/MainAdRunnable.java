/*
 * Posted to the UI thread by MainRemoteCopyCallback. It shows the main activity's interstitial ad
 * through AppUtils.showInterstitial.
 */
package app.ui;

import util.AppUtils;

public class MainAdRunnable implements Runnable {
    public final MainRemoteCopyCallback parent;

    public MainAdRunnable(MainRemoteCopyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        AppUtils.showInterstitial(parent.activity, parent.activity.interstitialAd, false, "");
    }
}
