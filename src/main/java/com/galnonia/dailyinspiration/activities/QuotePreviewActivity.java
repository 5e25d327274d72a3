/*
 * Displays the shared MainActivity.previewBitmap and offers save, share and wallpaper actions on
 * it. save captures the whole preview root with the header and footer hidden. share writes the
 * bitmap itself to the cache and hands it to another app through a FileProvider. setWallpaper
 * picks a scaled or plain task by the FROM extra. The fields are public, and each helper is
 * constructed with this activity.
 */
package com.galnonia.dailyinspiration.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import com.galnonia.dailyinspiration.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

import app.ui.QuoteMenuListener;
import app.ui.QuotePreviewBackClickListener;
import app.ui.QuotePreviewClearRunnable;
import app.ui.QuotePreviewSaveRunnable;
import app.ui.ScanCompletedListener;
import app.ui.SetScaledWallpaperTask;
import app.ui.SetWallpaperTask;
import util.AppUtils;
import util.PermissionHelper;

/**
 * Shows MainActivity.previewBitmap with a header (back) and a footer (save, share, set as
 * wallpaper). FROM tells which list sent it.
 */
public class QuotePreviewActivity extends AppCompatActivity {

    public FirebaseAnalytics analytics;
    public String analyticsTag;
    public String from;
    /**
     * Replaced at each loading step; only the latest dialog is referenced here.
     */
    public Dialog loadingDialog;
    public ProgressDialog progressDialog;
    /**
     * Hidden during save so they are not part of the saved picture.
     */
    public View headerLayout, footerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_preview);
        analytics = FirebaseAnalytics.getInstance(this);
        analyticsTag = getClass().getSimpleName();
        from = getIntent().getStringExtra("FROM");
        headerLayout = findViewById(R.id.preview_header);
        footerLayout = findViewById(R.id.preview_footer);
        ImageView image = findViewById(R.id.preview_image);
        // MainActivity.previewBitmap must be set before this screen starts; null leaves the image
        // empty.
        image.setImageBitmap(MainActivity.previewBitmap);
        // The loading dialog stays until the image has been laid out.
        loadingDialog = AppUtils.createProgressDialog(this);
        image.post(new QuotePreviewClearRunnable(this));
        findViewById(R.id.preview_back).setOnClickListener(new QuotePreviewBackClickListener(this));
        findViewById(R.id.preview_save).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                save();
            }
        });
        findViewById(R.id.preview_share).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                share();
            }
        });
        findViewById(R.id.preview_download).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The popup is anchored to the tapped button, and its menu items go to
                // QuoteMenuListener.
                PopupMenu popupMenu = new PopupMenu(QuotePreviewActivity.this, v);
                popupMenu.inflate(R.menu.download_menu);
                popupMenu.setOnMenuItemClickListener(new QuoteMenuListener(QuotePreviewActivity.this));
                popupMenu.show();
            }
        });
    }

    /**
     * Saves the image without the header and footer as a picture the gallery sees, then opens it.
     */
    public void save() {
        // Both bars become invisible before the capture, because the view passed to saveView is
        // the root that contains them.
        headerLayout.setVisibility(View.INVISIBLE);
        footerLayout.setVisibility(View.INVISIBLE);
        loadingDialog = AppUtils.createProgressDialog(this);
        try {
            String path = PermissionHelper.saveView(this, findViewById(R.id.preview_root));
            // The scan registers the written PNG with the media store, and ScanCompletedListener
            // receives the result.
            MediaScannerConnection.scanFile(this, new String[]{path}, new String[]{"image/png"}, new ScanCompletedListener(this));
        } catch (Exception e) {
            AppUtils.showToast(this, getString(R.string.error_msg), Toast.LENGTH_LONG);
            AppUtils.logError(e);
        }
        // Posted after delayMillis whether saving succeeded or failed, so this runnable follows
        // every save attempt.
        new Handler(Looper.getMainLooper()).postDelayed(new QuotePreviewSaveRunnable(this), AppUtils.delayMillis);
    }

    public void share() {
        try {
            // Every share overwrites the same cache file. The FileProvider's configured paths must
            // cover this shared folder, or getUriForFile throws IllegalArgumentException.
            File file = new File(getCacheDir(), "shared/quote.png");
            PermissionHelper.writePng(MainActivity.previewBitmap, file);
            // The authority must match the provider declared for this package.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the app the user picks read this one uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
        } catch (Exception e) {
            AppUtils.showToast(this, getString(R.string.error_msg), Toast.LENGTH_LONG);
            AppUtils.logError(e);
        }
    }

    /**
     * Sets the image as the "lock" or "home" screen wallpaper; a small text quote is scaled to the
     * screen first.
     */
    public static void setWallpaper(QuotePreviewActivity activity, String wallpaperType) {
        // The dialog is shown before the task is posted, so it is already visible while the task
        // runs on the main thread.
        activity.progressDialog = AppUtils.createProgressDialog(activity);
        // Only FROM equal to "TEXT_QUOTE_SMALL" takes the scaled task; any other value, including
        // null, sets the image unscaled.
        Runnable task = "TEXT_QUOTE_SMALL".equals(activity.from)
                ? new SetScaledWallpaperTask(activity, wallpaperType) : new SetWallpaperTask(activity, wallpaperType);
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The screen's width and height in pixels. */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // For example, a 1080 by 1920 pixel display gives {1080, 1920}, with the width first.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
