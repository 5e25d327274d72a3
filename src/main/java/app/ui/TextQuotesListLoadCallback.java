/*
 * Stores the async result in the static MainActivity.quotes, then calls the activity's loadQuotes.
 * A result that is not an ArrayList throws ClassCastException here; null is stored as it is.
 */
package app.ui;

import com.galnonia.dailyinspiration.activities.MainActivity;
import com.galnonia.dailyinspiration.activities.TextQuotesListActivity;

import java.util.ArrayList;

import tasks.AsyncCallback;

public class TextQuotesListLoadCallback extends AsyncCallback {
    private final TextQuotesListActivity activity;

    public TextQuotesListLoadCallback(TextQuotesListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        MainActivity.quotes = (ArrayList) data;
        this.activity.loadQuotes();
    }

}
