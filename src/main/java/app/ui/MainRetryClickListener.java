/*
 * Reload button of the main screen's inline error layout. It calls MainActivity.reloadData tagged
 * RETRY and leaves the layout itself untouched.
 */
package app.ui;

import android.view.View;

import com.galnonia.dailyinspiration.activities.MainActivity;

public class MainRetryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainRetryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.reloadData(activity, "RETRY");
    }
}
