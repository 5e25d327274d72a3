/*
 * Handles a tap on the article credit control. It calls the tap helper and opens the source URL of
 * the article held in MainActivity.currentArticle. It then schedules the credit dialog to close
 * one second later and logs a CREDIT_ARTICLE event.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import utils.AppUtils;
import com.galnonia.dailyinspiration.activities.DetailArticleActivity;
import com.galnonia.dailyinspiration.activities.MainActivity;

public class CreditArticleClickListener implements View.OnClickListener {

    private final DetailArticleActivity activity;
    private final Dialog dialog;

    public CreditArticleClickListener(DetailArticleActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.onButtonTap(activity.context);
        // The URL comes from the static MainActivity.currentArticle at tap time, with no null
        // check, so that field has to be set before this listener fires.
        AppUtils.openUrl(activity.context, MainActivity.currentArticle.getSrc());
        new Handler().postDelayed(new Runnable() { //short delay before dismiss
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
        AppUtils.logEvent(activity.analytics, activity.screenTag, "EVENT", "CREDIT_ARTICLE", "OPEN_URL");
    }

}
