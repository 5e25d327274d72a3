/*
 * Image request listener that toggles a separate image view. The view is shown when a load fails
 * and hidden once a resource is ready. The activity argument is not stored.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnonia.dailyinspiration.activities.PictureQuotesListActivity;
import engine.ImageLoadException;
import request.ImageRequestListener;
import target.ImageTarget;

public class PictureQuotesImageLoadListener implements ImageRequestListener {

    public final AppCompatImageView imageView;

    public PictureQuotesImageLoadListener(PictureQuotesListActivity activity,
                                          AppCompatImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(ImageLoadException e, Object model, ImageTarget target,
                                boolean isFirstResource) {
        imageView.setVisibility(View.VISIBLE);
        // Returning false lets the request go on with its normal handling, so the target still
        // receives the failure.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model,
                                   ImageTarget target, com.bumptech.glide.load.a_2 dataSource,
                                   boolean isFirstResource) {
        imageView.setVisibility(View.GONE);
        // Returning false here too, so the target still displays the loaded resource after the
        // separate view is hidden.
        return false;
    }
}
