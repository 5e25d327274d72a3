/*
 * Popup menu handler on the quote preview screen. The lock-screen and home-screen items call
 * setWallpaper with lock or home, the values SetWallpaperTask and SetScaledWallpaperTask compare
 * wallpaperType against, and each logs a matching event.
 */
package app.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import util.AppUtils;
import com.galnonia.dailyinspiration.R;
import com.galnonia.dailyinspiration.activities.QuotePreviewActivity;

public class QuoteMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final QuotePreviewActivity activity;


    public QuoteMenuListener(QuotePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        AppUtils.playTapFeedback(activity);
        String action = "";
        switch (menuItem.getItemId()) {

            case R.id.download_menu_lock_screen:
                QuotePreviewActivity.setWallpaper(activity, "lock");

                action = "SET_AS_LOCKSCREEN";
                break;
            case R.id.download_menu_home_screen:
                QuotePreviewActivity.setWallpaper(activity, "home");

                action = "SET_AS_HOMESCREEN";
                break;
        }
        // Any other item leaves action empty, so nothing is set or logged.
        if(!action.isEmpty())
        AppUtils.logEvent(activity.analytics, activity.analyticsTag, "EVENT", "PREVIEW_SCREEN", action);

        // Returning false reports the click as not consumed.
        return false;
    }
}
