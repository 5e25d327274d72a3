/*
 * Handles the result of the main screen's background data load, which arrives as a list of Article
 * objects. A non-empty list is appended to articleList and onDataLoaded is called. KEY_IS_DB_READY
 * is set to true if the activity's dbReady is still false. A null or empty list hides the loading
 * view, still calls onDataLoaded, and clears the flag. It then offers two ways to recover: a
 * non-cancelable error dialog and an inline error layout with a reload button. Each is built
 * inside its own try, so a failure in one does not block the other.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import background.AsyncCallback;
import com.google.android.material.button.MaterialButton;
import com.galnonia.dailyinspiration.R;
import com.galnonia.dailyinspiration.activities.MainActivity;
import model.Article;
import util.AppUtils;
import util.PreferenceStore;

import java.util.ArrayList;

public class MainDataLoadCallback extends AsyncCallback {
    public final MainActivity activity;

    public MainDataLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object obj) {
        // The unchecked cast expects an ArrayList of Article. A null value is allowed and falls
        // into the error branch.
        ArrayList<Article> results = (ArrayList<Article>) obj;
        if ((results != null ? results.size() : 0) > 0) {
            if (results != null && results.size() >= 1) {
                for (Article result : results) {
                    activity.articleList.add(result);
                }
            }
            // onDataLoaded runs in both branches, so the activity finishes its loading state
            // whether or not data arrived.
            activity.onDataLoaded();
            // The flag is written only when dbReady is false, so a load that starts with dbReady
            // already true makes no preference write.
            if (!activity.dbReady) {
                PreferenceStore preferenceStore = activity.preferenceStore;
                preferenceStore.editor.putBoolean("KEY_IS_DB_READY", true);
                preferenceStore.editor.commit();
            }
        } else {
            activity.loadingView.setVisibility(View.GONE);
            activity.onDataLoaded();
            // Show the data load error dialog
            try {
                PreferenceStore preferenceStore = activity.preferenceStore;
                // Clearing the flag means the stored state stops reporting a ready database after
                // a load that returned nothing.
                preferenceStore.editor.putBoolean("KEY_IS_DB_READY", false);
                preferenceStore.editor.commit();
                // The loading dialog is dismissed before the error dialog is built, so the two
                // never stay up together.
                AppUtils.dismissSafely(activity.loadingDialog);
                AppUtils.logEvent(activity.analytics, activity.analyticsBundle, "EVENT", "NO_NETWORK", "SHOW_DIALOG");
                activity.errorDialog = new Dialog(activity);
                activity.errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Being non-cancelable, the dialog can be left only through its try-again or close
                // buttons, and both listeners dismiss errorDialog.
                activity.errorDialog.setCancelable(false);
                activity.errorDialog.setContentView(R.layout.dialog_data_load_error);
                activity.errorDialog.getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
                activity.errorDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);
                // If the layout holds a different view type, the cast throws ClassCastException.
                // The catch logs it and show() is never reached.
                ImageView closeButton = (AppCompatImageView) activity.errorDialog.findViewById(R.id.data_load_error_close_button);
                AppCompatImageView logoView = (AppCompatImageView) activity.errorDialog.findViewById(R.id.data_load_error_logo);
                ((MaterialButton) activity.errorDialog.findViewById(R.id.data_load_error_tryagain_button))
                        .setOnClickListener(new MainTryAgainClickListener(activity));
                closeButton.setOnClickListener(new MainErrorCloseClickListener(activity));
                activity.errorDialog.show();
                // The logo slides 35 pixels upward from its current offset over one second,
                // starting 0.6 seconds after the animator is started.
                ObjectAnimator animator = ObjectAnimator.ofFloat(logoView, "translationY", new float[]{-35.0F});
                animator.setDuration(1000L);
                animator.setStartDelay(600L);
                animator.start();
            } catch (Exception e) {
                AppUtils.logError(e);
            }
            // Show the inline error layout with a reload button
            try {
                // The inline layout is looked up on the activity itself, so it stays on screen
                // after the dialog is closed. Its button reloads through MainRetryClickListener.
                LinearLayout errorLayout = (LinearLayout) activity.findViewById(R.id.mainErrorLayout);
                ((MaterialButton) activity.findViewById(R.id.errorDataReloadButton))
                        .setOnClickListener(new MainRetryClickListener(activity));
                errorLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                AppUtils.logError(e);
            }
        }
    }
}
