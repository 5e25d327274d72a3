/*
 * Shows one quote full screen, built from the intent's extras: the title, background id, HTML text
 * and author. The quote notification sets these same extras, so a tap on it lands here, and the
 * text view gets a drag listener.
 */
package com.galnonia.dailyinspiration.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galnonia.dailyinspiration.R;

import app.ui.DetailTouchDragListener;
import util.PermissionHelper;
import utils.ActivityUtils;

/**
 * One quote full screen, over its background; the quote text can be dragged.
 */
public class DetailActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ActivityUtils.configureActivity(this, true);
        Intent intent = getIntent();
        Toolbar toolbar = findViewById(R.id.detail_toolbar);
        setSupportActionBar(toolbar);
        setTitle(intent.getStringExtra("STORY_CATEGORY_NAME"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Without a STORY_BG_ID extra, the background currently chosen in
        // PermissionHelper.currentBackgroundId is used.
        PermissionHelper.showBackground((ImageView) findViewById(R.id.detail_background),
                intent.getIntExtra("STORY_BG_ID", PermissionHelper.currentBackgroundId));
        TextView text = findViewById(R.id.detail_quote_text);
        // String.valueOf keeps null out of Html.fromHtml; a missing description shows as the text
        // "null".
        text.setText(Html.fromHtml(String.valueOf(intent.getStringExtra("STORY_DESCRIPTION"))));
        text.setOnTouchListener(new DetailTouchDragListener(this));
        ((TextView) findViewById(R.id.detail_quote_author)).setText(intent.getStringExtra("STORY_AUTHOR"));
    }
}
