/*
 * Click handler for today's quote: it plays click feedback, lets MainActivity.showTodaysQuote
 * display the quote, counts the click with AdManager.registerClick and logs a TODAYS_QUOTE event
 * under CATEGORY_NAME.
 */
package app.ui;

import android.view.View;

import common.AdManager;
import common.AppUtils;
import com.galnonia.dailyinspiration.activities.MainActivity;

public class TodaysQuoteClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public TodaysQuoteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playClickFeedback(activity);
        activity.showTodaysQuote();
        AdManager.registerClick();
        AppUtils.logEvent(activity.analytics, activity.analyticsTag, "EVENT", "CATEGORY_NAME", "TODAYS_QUOTE");
    }
}
