/*
 * Back button on the text quotes list. It calls AppUtils.playTapFeedback with the activity, then
 * delegates to the activity's onBackPressed, so the activity's back handling runs for this button
 * too.
 */
package app.ui;

import android.view.View;

import util.AppUtils;
import com.galnonia.dailyinspiration.activities.TextQuotesListActivity;

public class TextQuotesListBackClickListener implements View.OnClickListener {

    private final TextQuotesListActivity activity;

    public TextQuotesListBackClickListener(TextQuotesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.playTapFeedback(activity);
        activity.onBackPressed();
    }

}
