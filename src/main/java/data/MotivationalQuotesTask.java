/*
 * Queries the quotes whose motivational column is 1, ordered by id, with no limit.
 */
package data;

import tasks.AsyncCallback;

/**
 * Loads the quotes marked motivational.
 */
public class MotivationalQuotesTask extends QuoteTask {

    public MotivationalQuotesTask(QuoteLoader loader, AsyncCallback callback) {
        super(loader, callback, "motivational = 1", null, "id", null);
    }
}
