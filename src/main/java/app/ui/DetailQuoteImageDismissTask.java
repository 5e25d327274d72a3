/*
 * Runnable that dismisses the activity's dialog field when run; the field is read at run time, not
 * when the task is built.
 */
package app.ui;

import com.galnonia.dailyinspiration.activities.DetailQuoteImageActivity;

public class DetailQuoteImageDismissTask implements Runnable {

    private final DetailQuoteImageActivity activity;

    public DetailQuoteImageDismissTask(DetailQuoteImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dialog.dismiss();
    }

}
