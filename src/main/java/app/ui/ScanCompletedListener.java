/*
 * Media scanner callback for the quote preview: once a file has been scanned, it starts an
 * ACTION_VIEW intent on the Uri the scanner returned, so another app can display the file.
 */
package app.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.galnonia.dailyinspiration.activities.QuotePreviewActivity;

public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public final QuotePreviewActivity activity;

    public ScanCompletedListener(QuotePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
