/*
 * A WebViewClient that ties page loading to the source activity's loading dialog and closes it
 * once a page finishes.
 */
package web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galnonia.dailyinspiration.activities.ArticleSourceActivity;

import util.AppUtils;

/**
 * Keeps the source page in the WebView and closes the loading dialog when it has finished.
 */
public class SourceWebViewClient extends WebViewClient {

    public final ArticleSourceActivity activity;

    public SourceWebViewClient(ArticleSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The dialog field is read when the page finishes, so the activity must set it before
        // loading starts.
        AppUtils.dismissProgress(activity.loadingDialog);
    }
}
