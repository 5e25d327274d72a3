/*
 * Back handler for the wallpaper screen. It hides the soft keyboard, then calls the activity's
 * onBackPressed.
 */
package app.ui;

import android.view.View;

import com.galnonia.dailyinspiration.activities.WallpaperActivity;
import util.AppUtils;

public class WallpaperBackClickListener implements View.OnClickListener {
    public final WallpaperActivity activity;

    public WallpaperBackClickListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity);
        activity.onBackPressed();
    }
}
