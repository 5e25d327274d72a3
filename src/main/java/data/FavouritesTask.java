/*
 * Queries the quotes whose favourite column equals "1", ordered by id, with no limit.
 */
package data;

import tasks.AsyncCallback;

/**
 * Loads the quotes marked favourite.
 */
public class FavouritesTask extends QuoteTask {

    public FavouritesTask(QuoteLoader loader, AsyncCallback callback) {
        super(loader, callback, "favourite = ?", new String[]{"1"}, "id", null);
    }
}
