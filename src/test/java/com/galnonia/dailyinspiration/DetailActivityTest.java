/*
 * Robolectric tests for the quote detail screen, reached the way a user reaches it. The Success
 * list is opened, its first row is tapped, and the intent that tap starts builds DetailActivity.
 * The checks cover that quote's text, author, title and background, dragging the text, and both
 * ways of closing.
 */
package com.galnonia.dailyinspiration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnonia.dailyinspiration.activities.DetailActivity;
import com.galnonia.dailyinspiration.activities.MainActivity;
import com.galnonia.dailyinspiration.activities.TextQuotesListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    private static DetailActivity openFromList() throws Exception {
        // Category "Success" with id "2", the same pair the main screen passes for that entry.
        TextQuotesListActivity list = TextQuotesListActivityTest.open("Success", "2");
        TextQuotesListActivityTest.row(list, 0).findViewById(R.id.detail_quote_container_id).performClick();
        // The shadow holds the intent the row click would have launched, so the detail gets the
        // same extras a real tap gives.
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTappedQuoteOverItsBackground() throws Exception {
        DetailActivity detail = openFromList();
        // MainActivity.quotes holds the list just shown, so row 0 gives the background id handed
        // to the detail.
        int backgroundId = MainActivity.quotes.get(0).backgroundId;
        assertEquals("Success is not final, failure is not fatal: it is the courage to continue that counts.",
                ((TextView) detail.findViewById(R.id.detail_quote_text)).getText().toString());
        assertEquals("Winston Churchill", ((TextView) detail.findViewById(R.id.detail_quote_author)).getText().toString());
        // Compares the colour the resource array gives for that id with the colour drawn in the
        // detail's background view.
        assertEquals(TextQuotesListActivityTest.backgroundColor(detail, backgroundId),
                TextQuotesListActivityTest.color((ImageView) detail.findViewById(R.id.detail_background)));
        assertEquals("Success", detail.getTitle().toString());
    }

    @Test
    public void quoteTextFollowsTheFinger() throws Exception {
        TextView text = openFromList().findViewById(R.id.detail_quote_text);
        long now = SystemClock.uptimeMillis();
        // A down at (10,10) and then a move to (200,300), inside one gesture.
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 200, 300, 0));
        // The text is centred under the finger: x = 200 - width/2, so a 100-pixel-wide view lands
        // at 150. The tolerance covers half-pixel floats.
        assertEquals(200 - text.getWidth() / 2.0f, text.getX(), 0.01f);
        assertEquals(300 - text.getHeight() / 2.0f, text.getY(), 0.01f);
    }

    @Test
    public void backArrowAndBackKeyCloseTheDetail() throws Exception {
        DetailActivity detail = openFromList();
        TextQuotesListActivityTest.clickNavigation(detail.findViewById(R.id.detail_toolbar));
        assertTrue(detail.isFinishing());
        // A finished activity cannot be reopened, so a second detail is built for the back key.
        detail = openFromList();
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }
}
