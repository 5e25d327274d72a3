/*
 * Back handler for the articles list. It hides the keyboard using the activity's stored context,
 * then hands control to the activity's usual back handling rather than finishing the activity
 * itself.
 */
package app.ui;

import android.view.View;

import com.galnonia.dailyinspiration.activities.ArticlesListActivity;
import util.AppUtils;

public class ArticlesBackClickListener implements View.OnClickListener {
    public final ArticlesListActivity activity;

    public ArticlesBackClickListener(ArticlesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity.activityContext);
        activity.onBackPressed();
    }
}
