/*
 * Owns one database helper, one single-thread executor that QuoteTask runs on, and a main-thread
 * handler the tasks post their results to. updateQuote writes on the calling thread, and release
 * ends both the executor and the database.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the quote list's loaders on its own thread and writes changes to the stored quotes.
 */
public class QuoteLoader {

    /**
     * One thread, so tasks run one at a time in the order they were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final QuoteDatabase database;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public QuoteLoader(Context context) {
        database = new QuoteDatabase(context);
    }

    /**
     * Sets one column of the quote with the given id, for example FAVOURITE to "1".
     */
    public void updateQuote(String id, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        database.getWritableDatabase().update("quotes", values, "id = ?", new String[]{id});
    }

    public void release() {
        // shutdown refuses new tasks but lets queued ones run; the database is closed right after,
        // without waiting for them.
        executor.shutdown();
        database.close();
    }
}
