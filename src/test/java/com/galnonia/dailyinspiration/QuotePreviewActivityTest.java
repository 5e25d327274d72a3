/*
 * Robolectric tests for the preview screen, which shows a captured quote image and lets the user
 * save it, share it, set it as wallpaper or leave. Each test hands a bitmap over through the
 * static MainActivity.previewBitmap before the activity is built and picks behaviour with the FROM
 * extra. It then idles the main looper so posted work finishes. Wallpaper actions go through a
 * popup menu found in the window list, and results are read from the WallpaperManager shadow.
 * Native graphics mode gives real bitmap drawing, so saved files have bytes and scaled images have
 * real sizes.
 */
package com.galnonia.dailyinspiration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.ListView;

import com.galnonia.dailyinspiration.activities.MainActivity;
import com.galnonia.dailyinspiration.activities.QuotePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuotePreviewActivityTest {

    private static QuotePreviewActivity open(Bitmap bitmap, String from) {
        // Must be set before setup(), which reads it during creation; passing null tests the
        // missing-image path.
        MainActivity.previewBitmap = bitmap;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotePreviewActivity.class).putExtra("FROM", from);
        QuotePreviewActivity activity = Robolectric.buildActivity(QuotePreviewActivity.class, intent).setup().get();
        // Lets anything the activity posted during start-up run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Bitmap quoteImage() {
        // A blank 120 by 90 image, smaller than the screen so that scaling shows in the size.
        return Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
    }

    /** Taps the download button, then the wallpaper menu's item at the position. */
    private static void setWallpaper(QuotePreviewActivity activity, int position) {
        activity.findViewById(R.id.preview_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup opened by the download button is the newest window, hence the last view in the
        // list.
        ArrayList<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView menu = findList(windows.get(windows.size() - 1));
        // The position also serves as the row id. Row 0 is the lock screen entry and row 1 the
        // home screen entry, as the tests below use them.
        menu.performItemClick(menu.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView findList(View view) {
        // Depth-first search that returns the first ListView found, or null when the tree has
        // none. The loop runs only for view groups.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((android.view.ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    private static Bitmap wallpaper(QuotePreviewActivity activity, int which) {
        // The shadow keeps the bitmap set for each flag and returns null for a flag never set.
        return shadowOf(WallpaperManager.getInstance(activity)).getBitmap(which);
    }

    @Test
    public void showsTheCapturedImageWithHeaderAndFooter() {
        Bitmap image = quoteImage();
        QuotePreviewActivity activity = open(image, "TEXT_QUOTE_SMALL");
        // The very bitmap handed over is shown, not a copy.
        assertSame(image, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.preview_image)).getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, activity.headerLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.footerLayout.getVisibility());
        // The loading dialog is closed once start-up work has run.
        assertTrue(!activity.loadingDialog.isShowing());
    }

    @Test
    public void saveHidesHeaderAndFooterWhileTheImageGoesToTheGallery() {
        QuotePreviewActivity activity = open(quoteImage(), "TEXT_QUOTE_SMALL");
        activity.findViewById(R.id.preview_save).performClick();
        // Header and footer are hidden while the image goes to the gallery.
        assertEquals(View.INVISIBLE, activity.headerLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.footerLayout.getVisibility());
        // One path handed to the media scanner shows the PNG was announced to the gallery, and its
        // non-zero length shows bytes were written.
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());
        File saved = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        assertTrue(saved.length() > 0);

        // Advancing the looper one second runs the delayed step that shows the toast and brings
        // header and footer back.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.saved_in_gallery_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.headerLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.footerLayout.getVisibility());
    }

    @Test
    public void shareSendsTheImageToAChooser() {
        QuotePreviewActivity activity = open(quoteImage(), "TEXT_QUOTE_SMALL");
        activity.findViewById(R.id.preview_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a SEND intent whose stream is a content URI from the app's
        // FileProvider, not a file path.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.galnonia.dailyinspiration.fileprovider", image.getAuthority());
    }

    @Test
    public void lockScreenWallpaperIsTheQuoteScaledToTheScreen() {
        QuotePreviewActivity activity = open(quoteImage(), "TEXT_QUOTE_SMALL");
        setWallpaper(activity, 0);
        // From TEXT_QUOTE_SMALL the lock screen wallpaper is scaled to exactly the screen's width
        // and height, so the 120x90 image becomes full-screen. The home screen stays unset.
        int[] screen = QuotePreviewActivity.getScreenSize(activity);
        Bitmap lock = wallpaper(activity, WallpaperManager.FLAG_LOCK);
        assertEquals(screen[0], lock.getWidth());
        assertEquals(screen[1], lock.getHeight());
        assertNull(wallpaper(activity, WallpaperManager.FLAG_SYSTEM));
        assertEquals(activity.getString(R.string.wallpaper_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.progressDialog.isShowing());
    }

    @Test
    public void homeScreenWallpaperFromOtherPreviewsIsTheImageAsItIs() {
        Bitmap image = quoteImage();
        // PICTURE_QUOTE sets the image without scaling, so its 120-pixel width is kept, and only
        // the home screen is set.
        QuotePreviewActivity activity = open(image, "PICTURE_QUOTE");
        setWallpaper(activity, 1);
        assertEquals(image.getWidth(), wallpaper(activity, WallpaperManager.FLAG_SYSTEM).getWidth());
        assertNull(wallpaper(activity, WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void withoutAnImageNoWallpaperIsSetAndAnErrorShows() {
        // With a null image, no wallpaper is set and the generic error toast shows.
        QuotePreviewActivity activity = open(null, "TEXT_QUOTE_SMALL");
        setWallpaper(activity, 0);
        assertNull(wallpaper(activity, WallpaperManager.FLAG_LOCK));
        assertEquals(activity.getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesThePreview() {
        QuotePreviewActivity activity = open(quoteImage(), "TEXT_QUOTE_SMALL");
        activity.findViewById(R.id.preview_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
