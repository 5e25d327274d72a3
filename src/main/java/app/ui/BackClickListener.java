/*
 * Click handler that plays click feedback and then delegates to the article activity's
 * onBackPressed.
 */
package app.ui;

import android.view.View;

import common.AppUtils;
import com.galnonia.dailyinspiration.activities.DetailArticleActivity;

public class BackClickListener implements View.OnClickListener {

    public final DetailArticleActivity activity;

    public BackClickListener(DetailArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.playClickFeedback(activity.context);
        activity.onBackPressed();
    }
}
