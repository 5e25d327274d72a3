/*
 * Success listener that decodes the downloaded bytes into a Bitmap and shows it in the given image
 * view. The activity argument is not stored.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnonia.dailyinspiration.activities.MainActivity;
import tasks.SuccessListener;

public class MainBitmapLoadCallback implements SuccessListener<byte[]> {
    public final AppCompatImageView imageView;

    public MainBitmapLoadCallback(MainActivity context, AppCompatImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onSuccess(byte[] result) {
        // decodeByteArray returns null when the bytes are not a decodable image, and
        // setImageBitmap(null) then leaves the view with no bitmap.
        Bitmap decoded = BitmapFactory.decodeByteArray(result, 0, result.length);
        imageView.setImageBitmap(decoded);
    }
}
