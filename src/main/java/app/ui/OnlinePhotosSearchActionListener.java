/*
 * Listens for editor actions on a text field and runs the activity's search when the keyboard's
 * Done action fires.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galnonia.dailyinspiration.activities.OnlinePhotosListActivity;

public class OnlinePhotosSearchActionListener implements TextView.OnEditorActionListener {
    public final OnlinePhotosListActivity activity;

    public OnlinePhotosSearchActionListener(OnlinePhotosListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true marks Done as handled. Any other action returns false, so the TextView
        // keeps its default behaviour, such as moving focus on Next.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.performSearch();
            return true;
        }
        return false;
    }
}
