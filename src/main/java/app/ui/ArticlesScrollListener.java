/*
 * Fetches the next page of articles when the RecyclerView can no longer scroll down. It builds a
 * query on the "articles" collection, descending on "id", and passes it
 * MainActivity.lastVisibleDocument and 10. The results go to an ArticlesLoadCallback bound to the
 * same activity.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.dailyinspiration.activities.ArticlesListActivity;
import com.galnonia.dailyinspiration.activities.MainActivity;
import util.AppUtils;

public class ArticlesScrollListener extends RecyclerView.OnScrollListener {
    public final ArticlesListActivity activity;

    public ArticlesScrollListener(ArticlesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Load the next page once the list can no longer scroll down
        if (!recyclerView.canScrollVertically(1)) {
            // The bottom can be reported on many scroll events. Once an empty page has set
            // isLastPage, no further queries start.
            if (!activity.isLastPage) {
                activity.loadingView.setVisibility(View.VISIBLE);
                try {
                    activity.firestore.a("articles").e("id", com.google.firebase.firestore.g_2.a_2.DESCENDING)
                            .g(MainActivity.lastVisibleDocument).d(10)
                            .a(activity, new ArticlesLoadCallback(activity));
                } catch (Exception e) {
                    // If building or starting the query throws, both the loading dialog and the
                    // loading view are cleared so no spinner stays visible.
                    AppUtils.dismissSafely(activity.loadingDialog);
                    activity.loadingView.setVisibility(View.GONE);
                    AppUtils.logError(e);
                }
            }
        }
    }
}
