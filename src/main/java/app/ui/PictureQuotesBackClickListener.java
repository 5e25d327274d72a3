/*
 * Back handler for the picture quotes list. It hides the soft keyboard, then defers to the
 * activity's usual onBackPressed handling.
 */
package app.ui;

import android.view.View;

import com.galnonia.dailyinspiration.activities.PictureQuotesListActivity;
import util.AppUtils;

public class PictureQuotesBackClickListener implements View.OnClickListener {
    public final PictureQuotesListActivity activity;

    public PictureQuotesBackClickListener(PictureQuotesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity);
        activity.onBackPressed();
    }
}
