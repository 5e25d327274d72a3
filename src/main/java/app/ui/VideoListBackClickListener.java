/*
 * Back button on the video list. It calls AppUtils.onBackTap with the activity, then delegates to
 * its onBackPressed, so the activity's back handling applies.
 */
package app.ui;

import android.view.View;

import utils.AppUtils;
import com.galnonia.dailyinspiration.activities.VideoListActivity;

public class VideoListBackClickListener implements View.OnClickListener {

    private final VideoListActivity activity;

    public VideoListBackClickListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.onBackTap(activity);
        activity.onBackPressed();
    }

}
