/*
 * Text watcher on the search field that reacts only in onTextChanged. It shows the activity's
 * clear-search button while the field holds any text.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galnonia.dailyinspiration.activities.OnlinePhotosListActivity;

public class OnlinePhotosSearchTextWatcher implements TextWatcher {
    public final OnlinePhotosListActivity activity;

    public OnlinePhotosSearchTextWatcher(OnlinePhotosListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE keeps the button's space in the layout, unlike GONE. Neighbouring views
        // therefore do not shift when the first character is typed or the last is deleted.
        activity.clearSearchButton.setVisibility(s.length() != 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
