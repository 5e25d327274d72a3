/*
 * Sync result handler for the text quotes list. The delivered object replaces MainActivity.quotes
 * as a whole, with no merge into the previous list, and loadQuotes then redraws from it.
 */
package app.ui;

import com.galnonia.dailyinspiration.activities.MainActivity;
import com.galnonia.dailyinspiration.activities.TextQuotesListActivity;

import java.util.ArrayList;

import tasks.AsyncCallback;

public class TextQuotesListSyncCallback extends AsyncCallback {

    private final TextQuotesListActivity activity;

    public TextQuotesListSyncCallback(TextQuotesListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        // Set before loadQuotes(), which reads MainActivity.quotes.
        MainActivity.quotes = (ArrayList) data;
        this.activity.loadQuotes();
    }

}
