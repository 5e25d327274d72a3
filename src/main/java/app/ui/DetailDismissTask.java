/*
 * Runnable that dismisses the detail activity's loading dialog when it runs; the activity's
 * loadingDialog must already be set by then.
 */
package app.ui;

import com.galnonia.dailyinspiration.activities.DetailActivity;

public class DetailDismissTask implements Runnable {

    public final DetailActivity activity;


    public DetailDismissTask(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();
    }
}
