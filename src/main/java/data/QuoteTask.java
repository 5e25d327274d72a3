/*
 * Subclasses only fix the selection, its arguments, the order and the limit. run is meant for the
 * loader's executor: it queries the database directly, then posts the list to the main thread.
 */
package data;

import java.util.ArrayList;

import model.Article;
import tasks.AsyncCallback;

/**
 * Loads one selection of quotes on the loader's thread and hands it to the callback on the main
 * thread.
 */
public class QuoteTask implements Runnable {

    public final QuoteLoader loader;
    public final AsyncCallback callback;
    private final String selection, orderBy, limit;
    private final String[] selectionArgs;

    public QuoteTask(QuoteLoader loader, AsyncCallback callback, String selection, String[] selectionArgs, String orderBy, String limit) {
        this.loader = loader;
        this.callback = callback;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.orderBy = orderBy;
        this.limit = limit;
    }

    @Override
    public void run() {
        // selectionArgs fill the ? marks of selection in order; null args suit a selection without
        // marks.
        final ArrayList<Article> quotes = loader.database.queryQuotes(selection, selectionArgs, orderBy, limit);
        loader.mainHandler.post(new Runnable() {
            public void run() {
                callback.onResult(quotes);
            }
        });
    }
}
