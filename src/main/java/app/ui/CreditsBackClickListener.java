/*
 * Click handler for the Credits screen's back control. It destroys the shared AdManager banner,
 * hides the soft keyboard, and finishes the activity.
 */
package app.ui;

import android.view.View;

import com.galnonia.dailyinspiration.activities.CreditsActivity;
import util.AdManager;
import util.AppUtils;

public class CreditsBackClickListener implements View.OnClickListener {
    public final CreditsActivity activity;

    public CreditsBackClickListener(CreditsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdManager.destroyBanner();
        AppUtils.hideKeyboard(activity);
        activity.finish();
    }
}
