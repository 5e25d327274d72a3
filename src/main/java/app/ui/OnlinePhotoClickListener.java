/*
 * Item click handler for a list of photo tags. The tapped tag, lowercased, is searched through the
 * activity, and isDefaultList is cleared first. The tag as displayed is logged in an ONLINE_PHOTO
 * analytics event, and the shared banner is then destroyed.
 */
package app.ui;

import android.view.View;

import com.galnonia.dailyinspiration.activities.OnlinePhotosListActivity;
import util.AdManager;
import util.AppUtils;
import widget.ItemClickListener;

import java.util.ArrayList;

public class OnlinePhotoClickListener implements ItemClickListener {
    public final OnlinePhotosListActivity activity;
    public final ArrayList<String> items;

    public OnlinePhotoClickListener(OnlinePhotosListActivity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(View view, int position) {
        AppUtils.hideKeyboard(activity.activityContext);
        // position indexes the items list handed in at construction, so that list must stay in
        // step with what the adapter displays.
        String clickItem = items.get(position);
        activity.isDefaultList = false;
        activity.searchPhotos(clickItem.toLowerCase());
        AppUtils.logEvent(activity.analytics, activity.analyticsBundle, "EVENT", "ONLINE_PHOTO", "TAG: " + clickItem);
        AdManager.destroyBanner();
    }
}
