/*
 * Close-button handler for the article credit dialog built by CreditDialogClickListener: it plays
 * tap feedback, dismisses the dialog it was given and logs a CLOSE event under CREDIT_ARTICLE.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import common.AppUtils;
import com.galnonia.dailyinspiration.activities.DetailArticleActivity;

public class CreditCloseClickListener implements View.OnClickListener {
    public final DetailArticleActivity activity;
    public final Dialog dialog;

    public CreditCloseClickListener(DetailArticleActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.playTapFeedback(activity.context);
        dialog.dismiss();
        AppUtils.logEvent(activity.analytics, activity.analyticsTag, "EVENT", "CREDIT_ARTICLE", "CLOSE");
    }
}
