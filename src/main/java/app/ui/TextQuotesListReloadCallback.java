/*
 * Puts the reloaded list into MainActivity.quotes before calling loadQuotes on the activity. A
 * null result is stored as null, and the cast is unchecked, so a non-list object throws
 * ClassCastException.
 */
package app.ui;

import com.galnonia.dailyinspiration.activities.MainActivity;
import com.galnonia.dailyinspiration.activities.TextQuotesListActivity;

import java.util.ArrayList;

import tasks.AsyncCallback;

public class TextQuotesListReloadCallback extends AsyncCallback {

    private final TextQuotesListActivity activity;

    public TextQuotesListReloadCallback(TextQuotesListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        MainActivity.quotes = (ArrayList) data;
        this.activity.loadQuotes();
    }

}
