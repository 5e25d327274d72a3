/*
 * Click handler for the About screen's back control. It destroys the shared AdManager banner,
 * hides the soft keyboard, and then finishes the activity.
 */
package app.ui;

import android.view.View;

import com.galnonia.dailyinspiration.activities.AboutActivity;
import util.AdManager;
import util.AppUtils;

public class AboutBackClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutBackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdManager.destroyBanner();
        AppUtils.hideKeyboard(activity);
        activity.finish();
    }
}
