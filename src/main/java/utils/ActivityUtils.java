/*
 * Toggles the full-screen window flag on an activity's window: adding it hides the status bar, and
 * clearing it shows the bar again.
 */
package utils;

import android.app.Activity;
import android.view.WindowManager;

public class ActivityUtils {

    /** Shows the activity full screen, without the status bar, or with it. */
    public static void configureActivity(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
