/*
 * Turns the received bytes into a String, hands it to the activity's handleContent, and then
 * stores it in contentString. A null response does nothing.
 */
package app.ui;

import com.galnonia.dailyinspiration.activities.MainActivity;
import util.BytesCallback;

public class MainWallpaperBytesCallback implements BytesCallback {
    public final MainActivity activity;

    public MainWallpaperBytesCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBytesLoaded(byte[] response) {
        if (response != null) {
            // new String(bytes) uses the platform default charset, which is UTF-8 on Android.
            String result = new String(response);
            activity.handleContent(result);
            activity.contentString = result;
        }
    }
}
