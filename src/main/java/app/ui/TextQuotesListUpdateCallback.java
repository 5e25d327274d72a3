/*
 * Writes the update result into MainActivity.quotes and calls loadQuotes. The old list is dropped,
 * so menu listeners built for earlier rows index into the new list.
 */
package app.ui;

import com.galnonia.dailyinspiration.activities.MainActivity;
import com.galnonia.dailyinspiration.activities.TextQuotesListActivity;

import java.util.ArrayList;

import tasks.AsyncCallback;

public class TextQuotesListUpdateCallback extends AsyncCallback {

    private final TextQuotesListActivity activity;

    public TextQuotesListUpdateCallback(TextQuotesListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        MainActivity.quotes = (ArrayList) data;
        this.activity.loadQuotes();
     }

}
