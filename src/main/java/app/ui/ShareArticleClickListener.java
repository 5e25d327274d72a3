/*
 * Share button handler for the article screen: after a short waiting toast, it sends the current
 * article's source text as a plain-text ACTION_SEND through a system chooser.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import common.AdManager;
import common.AppUtils;
import com.galnonia.dailyinspiration.R;
import com.galnonia.dailyinspiration.activities.DetailArticleActivity;
import com.galnonia.dailyinspiration.activities.MainActivity;

public class ShareArticleClickListener implements View.OnClickListener { public final DetailArticleActivity activity;

    public ShareArticleClickListener(DetailArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.playClickFeedback(activity.context);
        try {
            AppUtils.showToast(activity, activity.getString(R.string.share_waiting_msg), 0);
            // The shared text comes from getSrc(); a null currentArticle throws here and ends in
            // the error toast.
            String title = MainActivity.currentArticle.getSrc();

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, title);
            activity.startActivity(Intent.createChooser(sendIntent, activity.getResources().getString(R.string.share_via)));

            // The SHARE_CONTENT event is logged only when the chooser started without throwing.
            AppUtils.logEvent(activity.analytics, activity.analyticsTag, "EVENT", "DETAIL_ARTICLE", "SHARE_CONTENT");

        } catch (Exception e) {
            AppUtils.showToast(activity, activity.getResources().getString(R.string.error_msg), 1);
            AppUtils.logException(e);
        }
        // registerClick runs on success and on failure alike.
        AdManager.registerClick();

    }
}
