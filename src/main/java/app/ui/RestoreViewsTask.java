/*
 * Runnable that makes the detail screen's content visible again and, when an ad container exists,
 * shows that too.
 */
package app.ui;

import android.view.View;

import com.galnonia.dailyinspiration.activities.DetailActivity;

public class RestoreViewsTask implements Runnable {
    public final DetailActivity activity;

    public RestoreViewsTask(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // Only INVISIBLE content is restored and content set to GONE stays hidden, whereas the ad
        // container is restored from either state.
        if(activity.contentLayout.getVisibility()==View.INVISIBLE) {
            activity.contentLayout.setVisibility(View.VISIBLE);
        }


        if(activity.adContainer!=null) {
            if (activity.adContainer.getVisibility() == View.INVISIBLE || activity.adContainer.getVisibility() == View.GONE)
                activity.adContainer.setVisibility(View.VISIBLE);
        }
    }
}
