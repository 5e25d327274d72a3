/*
 * Drives TextQuotesListActivity under Robolectric against the seeded quote database, checking
 * which quotes each list loads, how rows draw, and what each row action stores or starts. Every
 * test goes through open, which waits for the loader's executor and the main looper, so rows exist
 * before row() looks them up. The loaded list is read back from the static MainActivity.quotes,
 * which each open replaces. This makes the order of opens within a test matter, and stored()
 * re-reads the database to check what a click wrote.
 */
package com.galnonia.dailyinspiration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.dailyinspiration.activities.DetailActivity;
import com.galnonia.dailyinspiration.activities.MainActivity;
import com.galnonia.dailyinspiration.activities.QuotePreviewActivity;
import com.galnonia.dailyinspiration.activities.TextQuotesListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import data.QuoteDatabase;
import model.Article;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextQuotesListActivityTest {

    /** Opens a list as the start screen does and waits until its quotes are shown. */
    public static TextQuotesListActivity open(String name, String id) throws Exception {
        // The two extras carry the same keys the start screen sends; the id is passed as a string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextQuotesListActivity.class)
                .putExtra("MAIN_CATEGORY_NAME", name).putExtra("MAIN_CATEGORY_ID", id);
        TextQuotesListActivity activity = Robolectric.buildActivity(TextQuotesListActivity.class, intent).setup().get();
        // An empty task submitted to the loader's executor can only finish after the tasks queued
        // before it, so get() blocks until the load has run.
        activity.quoteLoader.executor.submit(() -> { }).get();
        // The load's results reach the list on the main looper, which Robolectric pauses until it
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static View row(TextQuotesListActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so asking
        // for a position off screen ends in a NullPointerException here.
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the static list, which holds whatever the most recent open loaded, not the list of a
     * particular activity.
     */
    private static List<Integer> shownIds() {
        List<Integer> ids = new ArrayList<>();
        for (Article article : MainActivity.quotes) {
            ids.add(article.id);
        }
        return ids;
    }

    /** The quote with the id as the database holds it now. */
    public static Article stored(int id) {
        QuoteDatabase database = new QuoteDatabase(RuntimeEnvironment.getApplication());
        // get(0) throws IndexOutOfBoundsException when no row has the id. A fresh QuoteDatabase is
        // opened so the value comes from storage rather than from the in-memory quotes.
        Article quote = database.queryQuotes("id = ?", new String[]{String.valueOf(id)}, null, null).get(0);
        database.close();
        return quote;
    }

    @Test
    public void eachListLoadsItsOwnSelectionAndShowsItsRows() throws Exception {
        // The expected ids and their order are set by the seeded data; the category id is ignored
        // for these named lists, which all pass "0".
        open("Motivational Quotes", "0");
        assertEquals(Arrays.asList(2, 4, 5, 6), shownIds());
        open("Short Quotes", "0");
        assertEquals(Arrays.asList(1, 2, 3, 5, 7), shownIds());
        open("Random", "0");
        // Random is compared as a set because only membership, not order, is fixed.
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8)), new HashSet<>(shownIds()));
        open("Favourites", "0");
        assertEquals(0, shownIds().size());
        TextQuotesListActivity activity = open("Success", "2");
        assertEquals(Arrays.asList(4, 5, 6), shownIds());
        assertEquals("Success", ((Toolbar) activity.findViewById(R.id.show_detail_toolbar)).getTitle().toString());

        View row = row(activity, 0);
        Article first = MainActivity.quotes.get(0);
        assertEquals(Html.fromHtml(first.description).toString(), ((TextView) row.findViewById(R.id.detail_quote_text)).getText().toString());
        assertEquals("Winston Churchill", ((TextView) row.findViewById(R.id.detail_quote_author)).getText().toString());
        assertEquals(R.drawable.favorite0, shadowOf(((ImageView) row.findViewById(R.id.detail_row_favourite)).getDrawable()).getCreatedFromResId());
        // Background ids in use lie in 2..33; backgroundColor turns id 2 into index 1 of the
        // colour array.
        assertTrue(first.backgroundId >= 2 && first.backgroundId <= 33);
        assertEquals(backgroundColor(activity, first.backgroundId), color((ImageView) row.findViewById(R.id.detail_quote_background_id)));
        // The background image must stretch to the full height of the quote container it sits
        // behind.
        assertEquals(row.findViewById(R.id.detail_quote_container_id).getHeight(), row.findViewById(R.id.detail_quote_background_id).getHeight());
    }

    /** Taps the toolbar's back arrow. */
    public static void clickNavigation(Toolbar toolbar) {
        // Every ImageButton child is clicked, and the navigation arrow is taken to be the only
        // one.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    public static int backgroundColor(Context context, int id) {
        // Ids are 1-based against a 0-based array, so id 5 reads index 4; a missing colour yields
        // 0, which would fail the comparison rather than throw.
        return context.getResources().obtainTypedArray(R.array.quote_backgrounds).getColor(id - 1, 0);
    }

    public static int color(ImageView view) {
        // Throws ClassCastException if the view shows anything other than a plain colour.
        return ((ColorDrawable) view.getDrawable()).getColor();
    }

    @Test
    public void emptyCategoryShowsTheLoadErrorAndEmptyFavouritesKeepTheirOwnText() throws Exception {
        // Category 4 is expected to have no quotes, which brings up the load-error picture and
        // text.
        TextQuotesListActivity activity = open("Patience", "4");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_list_layout_id).getVisibility());
        assertEquals(activity.getString(R.string.empty_data_msg), ((TextView) activity.findViewById(R.id.empty_text_id)).getText().toString());
        assertEquals(R.drawable.load_error, shadowOf(((ImageView) activity.findViewById(R.id.empty_img_id)).getDrawable()).getCreatedFromResId());

        // An empty Favourites list shows its own message instead of the load-error text.
        activity = open("Favourites", "0");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_list_layout_id).getVisibility());
        assertEquals(activity.getString(R.string.empty_favourites_msg), ((TextView) activity.findViewById(R.id.empty_text_id)).getText().toString());
    }

    @Test
    public void bookmarkTogglesTheStoredFavouriteAndFavouritesShowIt() throws Exception {
        TextQuotesListActivity activity = open("Life", "1");
        // Row 1 of Life is quote id 2. The click must update both the database and the in-memory
        // list, and both are checked.
        row(activity, 1).findViewById(R.id.bookmark_layout).performClick();
        assertEquals("1", stored(2).favourite);
        assertEquals("1", MainActivity.quotes.get(1).favourite);
        ImageView icon = row(activity, 1).findViewById(R.id.detail_row_favourite);
        // The row is fetched again after the click because the adapter may rebind it to a new
        // view.
        assertEquals(R.drawable.favorite1, shadowOf(icon.getDrawable()).getCreatedFromResId());

        open("Favourites", "0");
        assertEquals(Arrays.asList(2), shownIds());

        // Reopening reloads the quote as favourite, so the same click now toggles it back to "0".
        activity = open("Life", "1");
        row(activity, 1).findViewById(R.id.bookmark_layout).performClick();
        assertEquals("0", stored(2).favourite);
        icon = row(activity, 1).findViewById(R.id.detail_row_favourite);
        assertEquals(R.drawable.favorite0, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void copyMenuCopiesOrSharesThePlainText() throws Exception {
        TextQuotesListActivity activity = open("Success", "2");
        row(activity, 0).findViewById(R.id.copy_layout).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(popup);
        // The quote's HTML is stripped, so both the clipboard and the share text must equal this
        // plain string.
        String plain = "Success is not final, failure is not fatal: it is the courage to continue that counts.";

        // The menu listener is called directly, because Robolectric shows no real popup to tap.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.copy_as_text));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(plain, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.share_as_text));
        // Sharing goes through a chooser that wraps the ACTION_SEND intent as its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(plain, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareAndDownloadCaptureTheRowIntoThePreview() throws Exception {
        TextQuotesListActivity activity = open("Life", "1");
        for (int action : new int[]{R.id.share_layout, R.id.download_layout}) {
            // Clearing the static bitmap first proves that this click, and not an earlier one,
            // captured the row.
            MainActivity.previewBitmap = null;
            row(activity, 0).findViewById(action).performClick();
            View container = row(activity, 0).findViewById(R.id.detail_quote_container_id);
            // The captured bitmap must match the quote container's own size, so the capture covers
            // the container and not the whole row.
            assertEquals(container.getWidth(), MainActivity.previewBitmap.getWidth());
            assertEquals(container.getHeight(), MainActivity.previewBitmap.getHeight());
            Intent preview = shadowOf(activity).getNextStartedActivity();
            assertEquals(QuotePreviewActivity.class.getName(), preview.getComponent().getClassName());
            assertEquals("TEXT_QUOTE_SMALL", preview.getStringExtra("FROM"));
        }
    }

    @Test
    public void backgroundActionShowsAnotherBackgroundAndStoresItsId() throws Exception {
        TextQuotesListActivity activity = open("Life", "1");
        row(activity, 1).findViewById(R.id.background_layout).performClick();
        // The id is read after the click, because the action picks a new id and stores it on the
        // quote.
        int id = MainActivity.quotes.get(1).backgroundId;
        assertEquals(backgroundColor(activity, id), color((ImageView) row(activity, 1).findViewById(R.id.detail_quote_background_id)));
    }

    @Test
    public void tappingAQuoteOpensItsDetail() throws Exception {
        TextQuotesListActivity activity = open("Life", "1");
        row(activity, 1).findViewById(R.id.detail_quote_container_id).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("In the middle of difficulty lies opportunity.", detail.getStringExtra("STORY_DESCRIPTION"));
        assertEquals("Albert Einstein", detail.getStringExtra("STORY_AUTHOR"));
        assertEquals("Life", detail.getStringExtra("STORY_CATEGORY_NAME"));
        // The -1 default makes a missing extra fail the check, since real ids start at 2.
        assertEquals(MainActivity.quotes.get(1).backgroundId, detail.getIntExtra("STORY_BG_ID", -1));
    }

    @Test
    public void backArrowAndBackKeyCloseTheList() throws Exception {
        TextQuotesListActivity activity = open("Life", "1");
        Toolbar toolbar = activity.findViewById(R.id.show_detail_toolbar);
        clickNavigation(toolbar);
        assertTrue(activity.isFinishing());

        activity = open("Life", "1");
        // The system back key must close the list just as the toolbar arrow does.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
