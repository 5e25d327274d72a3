/*
 * Runnable that sets the quote preview image as wallpaper without scaling. On Android 7.0 and
 * later it prefers MainActivity.adjustedPreviewBitmap over previewBitmap. It then suggests screen
 * dimensions, shows a toast and dismisses the progress dialog on both the normal and the error
 * path.
 */
package app.ui;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.Toast;

import util.AppUtils;
import com.galnonia.dailyinspiration.R;
import com.galnonia.dailyinspiration.activities.MainActivity;
import com.galnonia.dailyinspiration.activities.QuotePreviewActivity;

//Set preview image as wallpaper
public class SetWallpaperTask implements Runnable {

    public final QuotePreviewActivity activity;
    public final String wallpaperType;

    public SetWallpaperTask(QuotePreviewActivity activity, String wallpaperType) {
        this.activity = activity;
        this.wallpaperType = wallpaperType;
    }

    @Override
    public void run() {

        try {
            WallpaperManager myWallpaperManager = WallpaperManager.getInstance(activity);


            if (MainActivity.previewBitmap != null) {

                Bitmap bitmapToSet = MainActivity.previewBitmap;

                // The adjusted bitmap only replaces the bitmap used by the API 24+ calls; the
                // older single-argument setBitmap path uses previewBitmap.
                if (MainActivity.adjustedPreviewBitmap != null) {
                    bitmapToSet = MainActivity.adjustedPreviewBitmap;
                }
                // wallpaperType lock targets the lock screen and home targets the home screen; any
                // other value sets both.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (wallpaperType.equals("lock")) {
                        myWallpaperManager.setBitmap(bitmapToSet, null, true, WallpaperManager.FLAG_LOCK);


                    } else if (wallpaperType.equals("home")) {
                        myWallpaperManager.setBitmap(bitmapToSet, null, true, WallpaperManager.FLAG_SYSTEM);


                    } else {
                        myWallpaperManager.setBitmap(bitmapToSet, null, true, WallpaperManager.FLAG_LOCK | WallpaperManager.FLAG_SYSTEM);


                    }
                } else {
                    myWallpaperManager.setBitmap(MainActivity.previewBitmap);

                }

                // Entries 0 and 1 of getScreenSize are passed as the width and height.
                int[] screenSize = QuotePreviewActivity.getScreenSize(activity);
                myWallpaperManager.suggestDesiredDimensions(screenSize[0], screenSize[1]);
                AppUtils.showToast(activity, activity.getString(R.string.wallpaper_toast), Toast.LENGTH_LONG);

            } else {
                AppUtils.showToast(activity, activity.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT);
            }
            AppUtils.dismissProgress(activity.progressDialog);
        } catch (Exception e) {
            // A null wallpaperType on API 24+ or an IOException from setBitmap ends up here: the
            // error is logged, the progress dialog closed and the error toast shown.
            AppUtils.logError(e);
            AppUtils.dismissProgress(activity.progressDialog);
            AppUtils.showToast(activity, activity.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT);

        }

    }
}
