/*
 * Static helpers used by screens: a storage-permission gate for older Android, random background
 * choice, colour lookup from a resource array, and rendering a view to a PNG in the shared
 * pictures folder. pickBackground hands its choice to showBackground, so both share one colour
 * lookup. saveView hands the file work to writePng. The static fields are plain shared state with
 * no synchronisation.
 */
package util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galnonia.dailyinspiration.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

/**
 * Storage permissions, the quote backgrounds and saving a quote as a picture.
 */
public class PermissionHelper {

    /** While set, backgrounds are picked from the first 16 only. */
    public static boolean sessionFlag = false;
    /** The background of the quote last opened in the detail screen. */
    public static int currentBackgroundId = 1;

    /**
     * Returns true when the permissions are held or the platform no longer needs them for saving
     * pictures; otherwise asks for them with the request code and returns false.
     */
    public static boolean requestIfNeeded(Activity activity, int requestCode, String[] permissions) {
        // Android 10 (API 29) and later return true without checking or asking, so callers go on
        // to save at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        // The first missing permission triggers one request for the whole array and stops. The
        // grant result arrives later through the activity's permission callback with requestCode.
        // An empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * Picks a background other than currentId (-1 for none), from the same ranges as the list,
     * shows it in the view and returns its id.
     */
    public static int pickBackground(Activity activity, ImageView view, int currentId, boolean flagged) {
        Random random = new Random();
        int id;
        do {
            // Flagged draws 1 to 16; otherwise nextInt(32)+2 draws 2 to 33. The loop redraws until
            // the id differs from currentId, so -1 or an id outside the range ends after one draw.
            // For example, currentId 5 and a draw of 5 means drawing again.
            id = flagged ? random.nextInt(16) + 1 : random.nextInt(32) + 2;
        } while (id == currentId);
        showBackground(view, id);
        return id;
    }

    /** Shows background number id (from 1) in the view. */
    public static void showBackground(ImageView view, int id) {
        // Ids start at 1 while the typed array starts at 0, hence id - 1. An undefined entry falls
        // back to dark grey.
        TypedArray colors = view.getResources().obtainTypedArray(R.array.quote_backgrounds);
        view.setImageDrawable(new ColorDrawable(colors.getColor(id - 1, Color.DKGRAY)));
        // Returns the typed array to the shared pool, so it must not be read after this.
        colors.recycle();
    }

    /**
     * Saves what the view shows as a PNG in the pictures folder and returns the file's path.
     */
    public static String saveView(Activity activity, View view) throws IOException {
        // The bitmap takes the view's current laid-out size, so the view must already be measured.
        // A zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The folder is a subfolder named after the app's name inside the shared pictures
        // directory. The millisecond timestamp gives each save its own file name.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.app_name));
        File file = new File(folder, "quote_" + System.currentTimeMillis() + ".png");
        writePng(bitmap, file);
        return file.getPath();
    }

    public static void writePng(Bitmap bitmap, File file) throws IOException {
        // Creates any missing parent folders before the stream is opened.
        file.getParentFile().mkdirs();
        // Try-with-resources closes the stream even when compress fails, and IOExceptions go to
        // the caller. PNG is lossless, so the quality of 100 does not change the output.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
