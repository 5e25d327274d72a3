/*
 * Builds the start screen's list from four fixed entries followed by the categories stored in the
 * database. A tap opens the text quote list with the entry's name and id. It also schedules the
 * daily reminder worker, and its static fields hold the current quotes and preview images that
 * later screens read and write.
 */
package com.galnonia.dailyinspiration.activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.galnonia.dailyinspiration.R;
import com.galnonia.dailyinspiration.scheduling.DailyLocalReminderWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import data.QuoteDatabase;
import model.Article;
import util.AppUtils;

/**
 * The start: lists the fixed lists and the stored categories; a tap opens that list.
 */
public class MainActivity extends AppCompatActivity {

    /** The quotes of the open list, shared with the screens it opens. */
    public static ArrayList<Article> quotes = null;
    /** The quote image that the preview screen shows, saves and shares. */
    public static Bitmap previewBitmap = null;
    public static Bitmap adjustedPreviewBitmap = null;
    /** No purchase removes the ads in this app. */
    public static boolean adFree = false;

    /**
     * Parallel lists: index i of categoryNames belongs with index i of categoryIds, so every add
     * must go to both. The four fixed entries all carry id "0", so their ids alone do not tell
     * them apart.
     */
    public final ArrayList<String> categoryNames = new ArrayList<>(Arrays.asList("Motivational Quotes", "Random", "Short Quotes", "Favourites"));
    public final ArrayList<String> categoryIds = new ArrayList<>(Arrays.asList("0", "0", "0", "0"));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        QuoteDatabase database = new QuoteDatabase(this);
        // Stored categories are appended in id order after the fixed four. A failed query is only
        // logged, which leaves just the fixed entries.
        try (Cursor cursor = database.getReadableDatabase().query("categories", new String[]{"id", "name"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                categoryIds.add(cursor.getString(0));
                categoryNames.add(cursor.getString(1));
            }
        } catch (Exception e) {
            AppUtils.logError(e);
        }
        database.close();
        ListView categoryList = findViewById(R.id.main_category_list);
        categoryList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, categoryNames));
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, TextQuotesListActivity.class);
                intent.putExtra("MAIN_CATEGORY_NAME", categoryNames.get(position));
                // The position matches both lists because the adapter shows categoryNames in
                // order.
                intent.putExtra("MAIN_CATEGORY_ID", categoryIds.get(position));
                startActivity(intent);
            }
        });
        // KEEP leaves an already scheduled run in place, so opening this screen again does not
        // restart the one-day period.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("DAILY_LOCAL_REMINDER", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(DailyLocalReminderWorker.class, 1, TimeUnit.DAYS).build());
    }
}
