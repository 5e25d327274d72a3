/*
 * Refresh result handler. It replaces the shared MainActivity.quotes with the delivered list,
 * which TextQuotesListItemMenuListener also reads at tap time, and redraws the text quotes list
 * through loadQuotes.
 */
package app.ui;

import com.galnonia.dailyinspiration.activities.MainActivity;
import com.galnonia.dailyinspiration.activities.TextQuotesListActivity;

import java.util.ArrayList;

import tasks.AsyncCallback;

public class TextQuotesListRefreshCallback extends AsyncCallback {

    private final TextQuotesListActivity activity;

    public TextQuotesListRefreshCallback(TextQuotesListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        // Assign first, because loadQuotes() reads MainActivity.quotes.
        MainActivity.quotes = (ArrayList) data;
        this.activity.loadQuotes();
    }

}
