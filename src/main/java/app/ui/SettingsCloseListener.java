/*
 * Close handler for the settings screen: it counts the click with AdManager.registerClick, plays
 * click feedback and finishes the settings activity.
 */
package app.ui;

import android.view.View;

import common.AdManager;
import common.AppUtils;
import com.galnonia.dailyinspiration.activities.SettingsActivity;

public class SettingsCloseListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public SettingsCloseListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdManager.registerClick();
        AppUtils.playClickFeedback(activity);


        activity.finish();
    }
}
