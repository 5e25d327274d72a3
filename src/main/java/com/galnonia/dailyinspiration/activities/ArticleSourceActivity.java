/*
 * Shows a web page passed in through the launching intent inside a WebView, under a toolbar whose
 * navigation button closes the screen. The intent supplies the URL, the title and a flag that
 * decides whether a button for opening the page in an outside browser is shown. Any exception
 * during setup is logged and the progress dialog is dismissed.
 */
package com.galnonia.dailyinspiration.activities;

import web.SourceWebViewClient;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.galnonia.dailyinspiration.R;

import listeners.SourceLinkClickListener;

import utils.ActivityUtils;
import util.AppUtils;

public class ArticleSourceActivity extends AppCompatActivity {


    /**
     * Created at the start of onCreate, before any view lookup, so the catch block always has a
     * dialog to dismiss.
     */
    public Dialog loadingDialog = null;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_source);
        loadingDialog = AppUtils.createProgressDialog(this);
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            toolbar.setNavigationOnClickListener(v -> finish());

            Intent intent = getIntent();
            String url = intent.getStringExtra("SOURCE_URL");
            String title = intent.getStringExtra("SOURCE_TITLE");
            // A missing extra reads as false, so the browser button stays hidden unless the caller
            // sets it.
            boolean showSource = intent.getBooleanExtra("SHOW_SOURCE", false);

            setTitle(title);
            //Load url
            WebView articleWebView = findViewById(R.id.article_web_view);
            WebSettings webSettings = articleWebView.getSettings();
            // JavaScript is turned on so that script-driven pages render, and SourceWebViewClient
            // receives this activity when it is attached.
            webSettings.setJavaScriptEnabled(true);
            articleWebView.setWebViewClient(new SourceWebViewClient(this));
            articleWebView.loadUrl(url);

            AppCompatImageView ivOpenInBrowser = findViewById(R.id.iv_browser);
            // The listener is given the same URL that the WebView loads.
            ivOpenInBrowser.setOnClickListener(new SourceLinkClickListener(this, url));
            ivOpenInBrowser.setVisibility(showSource? View.VISIBLE : View.GONE);


            ActivityUtils.configureActivity(this, false);
        }catch (Exception e) {
            AppUtils.logError(e);
            AppUtils.dismissProgress(loadingDialog);
        }
    }

}
