/*
 * Queries the quotes whose category_id equals the given id, ordered by id, with no limit.
 */
package data;

import tasks.AsyncCallback;

/**
 * Loads the quotes of one stored category.
 */
public class CategoryQuotesTask extends QuoteTask {

    public CategoryQuotesTask(QuoteLoader loader, String categoryId, AsyncCallback callback) {
        super(loader, callback, "category_id = ?", new String[]{categoryId}, "id", null);
    }
}
