/*
 * Starts an ACTION_VIEW intent for the stored url on each click; when no installed app handles it,
 * startActivity throws ActivityNotFoundException.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the url in a browser.
 */
public class SourceLinkClickListener implements View.OnClickListener {

    public final Activity activity;
    public final String url;

    public SourceLinkClickListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
