/*
 * Robolectric tests for the article source screen. Each builds the activity from an intent
 * carrying a URL, a title and a show-source flag. It then checks the toolbar, the WebView setup,
 * the loading dialog and the open-in-browser button. Robolectric loads no real pages, so the test
 * drives the page-finished callback by hand.
 */
package com.galnonia.dailyinspiration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.galnonia.dailyinspiration.activities.ArticleSourceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArticleSourceActivityTest {

    private static final String URL = "https://example.org/quotes/courage";

    private static ArticleSourceActivity open(boolean showSource) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleSourceActivity.class)
                .putExtra("SOURCE_URL", URL).putExtra("SOURCE_TITLE", "On courage").putExtra("SHOW_SOURCE", showSource);
        // setup() runs create, start and resume, so the views and the dialog exist when the helper
        // returns.
        return Robolectric.buildActivity(ArticleSourceActivity.class, intent).setup().get();
    }

    @Test
    public void loadsThePageClosesTheDialogWhenDoneAndOpensItInABrowser() {
        ArticleSourceActivity activity = open(true);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("On courage", toolbar.getTitle().toString());
        WebView web = activity.findViewById(R.id.article_web_view);
        // The shadow records the URL passed to loadUrl; nothing is fetched.
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(activity.loadingDialog.isShowing());
        // Calls the installed client's callback directly to play the end of a load, which should
        // close the dialog.
        shadowOf(web).getWebViewClient().onPageFinished(web, URL);
        assertFalse(activity.loadingDialog.isShowing());

        View browser = activity.findViewById(R.id.iv_browser);
        assertEquals(View.VISIBLE, browser.getVisibility());
        browser.performClick();
        // The click starts an ACTION_VIEW intent for the same URL, which the shadow records
        // instead of launching.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(URL, opened.getDataString());

        // With SHOW_SOURCE false the browser button is hidden entirely, not just made invisible.
        assertEquals(View.GONE, open(false).findViewById(R.id.iv_browser).getVisibility());
    }

    @Test
    public void backArrowClosesTheScreen() {
        ArticleSourceActivity activity = open(false);
        // Reuses the list test's helper to tap the toolbar's navigation icon.
        TextQuotesListActivityTest.clickNavigation(activity.findViewById(R.id.toolbar));
        assertTrue(activity.isFinishing());
    }
}
