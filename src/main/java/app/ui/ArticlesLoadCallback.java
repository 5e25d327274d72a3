/*
 * Receives one page of Firestore results for the articles list. On a non-empty page it stores the
 * page's last document in MainActivity.lastVisibleDocument, which ArticlesScrollListener passes
 * into the next query. It then appends each changed document's Topic to the shared
 * MainActivity.topicList unless that list already contains it. An empty page sets isLastPage
 * instead, and the loading view is hidden in every case.
 */
package app.ui;

import android.view.View;

import com.galnonia.dailyinspiration.activities.ArticlesListActivity;
import com.galnonia.dailyinspiration.activities.MainActivity;
import model.Topic;
import snapshot.FirestoreListener;
import snapshot.SnapshotChange;
import util.AppUtils;

import java.util.List;

public class ArticlesLoadCallback implements FirestoreListener {
    public final ArticlesListActivity activity;

    public ArticlesLoadCallback(ArticlesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object result, com.google.firebase.firestore.c_2 error) {

        // The error argument is never read. A null result skips straight to hiding the loading
        // view.
        com.google.firebase.firestore.i_2 snapshots = (com.google.firebase.firestore.i_2) result;
        if (snapshots != null) {
            try {
                snapshots.size();
                if (!snapshots.isEmpty()) {
                    List<com.google.firebase.firestore.b_2> items = snapshots.g();
                    // This is the index of the page's last item. For example, 10 documents give
                    // position 9.
                    int position = snapshots.size() - 1;
                    MainActivity.lastVisibleDocument = items.get(position);
                    for (SnapshotChange item : snapshots.f()) {
                        Topic result1 = item.document.d(Topic.class);
                        if (!MainActivity.topicList.contains(result1)) {
                            MainActivity.topicList.add(result1);
                        }
                    }
                    // The adapter refresh and the SCROLL analytics event run only when the page
                    // had documents.
                    activity.adapter.a.b();
                    AppUtils.logEvent(activity.analytics, activity.analyticsBundle, "EVENT", "ARTICLE", "SCROLL");
                } else {
                    // An empty page means there is nothing more to load
                    activity.isLastPage = true;
                }
            } catch (Exception e) {
                AppUtils.logError(e);
            }
        }
        activity.loadingView.setVisibility(View.GONE);
    }
}
