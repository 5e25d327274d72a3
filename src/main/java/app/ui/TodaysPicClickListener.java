/*
 * Opens today's picture quote: it rebuilds MainActivity.quoteImageList as a one-item list from the
 * IMAGE_ID, IMAGE_PATH, IMAGE_AUTHOR and IMAGE_AUTHOR_URL preferences, then starts
 * DetailQuoteImageActivity at position 0 of that list.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import common.AdManager;
import common.AppUtils;
import com.galnonia.dailyinspiration.activities.DetailQuoteImageActivity;
import com.galnonia.dailyinspiration.activities.MainActivity;

import java.util.ArrayList;

import model.QuoteImageItem;

public class TodaysPicClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public TodaysPicClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playClickFeedback(activity);
        String imageId = activity.preferenceStore.preferences.getString("IMAGE_ID", "");
        String imageAuthor = activity.preferenceStore.preferences.getString("IMAGE_AUTHOR", "");
        String imageAuthorUrl = activity.preferenceStore.preferences.getString("IMAGE_AUTHOR_URL", "");
        String imagePath=activity.preferenceStore.preferences.getString("IMAGE_PATH","");
        // Replacing the shared static list drops whatever list was stored there before, so
        // STORY_POS 0 points at the item built below.
        MainActivity.quoteImageList = new ArrayList<>();

        QuoteImageItem quoteImageItem = new QuoteImageItem();
        // IMAGE_ID must hold a decimal integer; with the empty default, parseInt throws
        // NumberFormatException, and this method does not catch it.
        quoteImageItem.setId(Integer.parseInt(imageId));
        quoteImageItem.setP(imagePath);
        quoteImageItem.setA(imageAuthor);
        quoteImageItem.setAu(imageAuthorUrl);
        quoteImageItem.setFavourite("0");
        MainActivity.quoteImageList.add(quoteImageItem);

        Intent intent = new Intent(activity, DetailQuoteImageActivity.class);
        intent.putExtra("STORY_POS", 0);

        activity.startActivity(intent);

        AdManager.registerClick();
        AppUtils.logEvent(activity.analytics, activity.analyticsTag, "EVENT", "CATEGORY_NAME", "TODAYS_PIC_QUOTE");
    }
}
