/*
 * Queries the quotes whose description has at most 80 characters, ordered by id. The cast makes
 * the bound string compare as an integer.
 */
package data;

import tasks.AsyncCallback;

/**
 * Loads the quotes of at most SHORT_LENGTH characters.
 */
public class ShortQuotesTask extends QuoteTask {

    public static final int SHORT_LENGTH = 80;

    public ShortQuotesTask(QuoteLoader loader, AsyncCallback callback) {
        super(loader, callback, "length(description) <= CAST(? AS INTEGER)", new String[]{String.valueOf(SHORT_LENGTH)}, "id", null);
    }
}
