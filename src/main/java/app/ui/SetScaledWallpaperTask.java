/*
 * Runnable that sets MainActivity.previewBitmap as wallpaper after stretching it to the screen's
 * pixel size, then shows a success or error toast and dismisses the activity's progress dialog on
 * both the normal and the error path. On Android 7.0 (API 24) and later the target follows
 * wallpaperType: lock, home, or both for any other value. Older versions have a single wallpaper
 * and receive the unscaled bitmap.
 */
package app.ui;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.Toast;

import util.AppUtils;
import com.galnonia.dailyinspiration.R;
import com.galnonia.dailyinspiration.activities.MainActivity;
import com.galnonia.dailyinspiration.activities.QuotePreviewActivity;

//Set preview image, scaled to the screen, as wallpaper
public class SetScaledWallpaperTask implements Runnable {

    public final QuotePreviewActivity activity;
    public final String wallpaperType;

    public SetScaledWallpaperTask(QuotePreviewActivity activity, String wallpaperType) {
        this.activity = activity;
        this.wallpaperType = wallpaperType;
    }

    @Override
    public void run() {

        try {
            WallpaperManager myWallpaperManager = WallpaperManager.getInstance(activity);


            if (MainActivity.previewBitmap != null) {
                // Calculate the dimensions of the screen
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                //getting the exact height and width of the device screen
                int screenHeight = metrics.heightPixels;
                int screenWidth = metrics.widthPixels;


                //resize the bitmap according to the dims of the screen
                Bitmap bitmapToSet = Bitmap.createScaledBitmap(MainActivity.previewBitmap, screenWidth, screenHeight, true);


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (wallpaperType.equals("lock")) {
                        myWallpaperManager.setBitmap(bitmapToSet, null, true, WallpaperManager.FLAG_LOCK);
                        myWallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight);

                    } else if (wallpaperType.equals("home")) {
                        myWallpaperManager.setBitmap(bitmapToSet, null, true, WallpaperManager.FLAG_SYSTEM);
                        myWallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight);

                    } else {
                        myWallpaperManager.setBitmap(bitmapToSet, null, true, WallpaperManager.FLAG_LOCK | WallpaperManager.FLAG_SYSTEM);


                    }
                } else {
                    myWallpaperManager.setBitmap(MainActivity.previewBitmap);

                }
                // This runs on every API level and passes entries 0 and 1 of getScreenSize as the
                // desired width and height.
                int[] screenSize = QuotePreviewActivity.getScreenSize(activity);
                myWallpaperManager.suggestDesiredDimensions(screenSize[0], screenSize[1]);

                AppUtils.showToast(activity, activity.getString(R.string.wallpaper_toast), Toast.LENGTH_LONG);
            } else {
                // A missing preview bitmap sets nothing and shows the error toast.
                AppUtils.showToast(activity, activity.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT);

            }

            AppUtils.dismissProgress(activity.progressDialog);
        } catch (Exception e) {
            // Failures, including a null wallpaperType on API 24+ or an IOException from
            // setBitmap, are logged, the progress dialog is closed and the error toast is shown.
            AppUtils.logError(e);
            AppUtils.dismissProgress(activity.progressDialog);
            AppUtils.showToast(activity, activity.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT);

        }

    }
}
