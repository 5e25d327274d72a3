/*
 * Queries up to 20 quotes in random order, with no filter.
 */
package data;

import tasks.AsyncCallback;

/**
 * Loads a random selection of quotes.
 */
public class RandomQuotesTask extends QuoteTask {

    public RandomQuotesTask(QuoteLoader loader, AsyncCallback callback) {
        super(loader, callback, null, null, "RANDOM()", "20");
    }
}
