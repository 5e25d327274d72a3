/*
 * Failure listener that falls back to the bundled new_app_banner drawable when an image load
 * fails. Only the target image view is kept; the activity is not.
 */
package app.ui;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnonia.dailyinspiration.R;
import com.galnonia.dailyinspiration.activities.MainActivity;
import tasks.FailureListener;

public class MainBannerLoadFailureListener implements FailureListener {
    public final AppCompatImageView imageView;

    public MainBannerLoadFailureListener(MainActivity activity, AppCompatImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onFailure(Exception exception) {
        imageView.setImageResource(R.drawable.new_app_banner);
    }
}
