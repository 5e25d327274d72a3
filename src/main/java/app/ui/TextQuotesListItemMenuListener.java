/*
 * Popup menu handler for one row of the text quotes list, bound to a fixed position. Each tap
 * plays tap feedback and counts an ad action. It then shares or copies the quote at that position
 * as plain text after Html.fromHtml strips its markup; other items do nothing. Errors show the
 * error toast and are logged, and every branch returns false.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.galnonia.dailyinspiration.R;
import com.galnonia.dailyinspiration.activities.MainActivity;
import com.galnonia.dailyinspiration.activities.TextQuotesListActivity;

import util.AdManager;
import util.AppUtils;

/**
 * Share and copy actions for one text quote in the list. Both read MainActivity.quotes at the
 * time of the tap.
 */
public class TextQuotesListItemMenuListener implements PopupMenu.OnMenuItemClickListener {

    private final TextQuotesListActivity activity;
    /**
     * Index into MainActivity.quotes, fixed when the listener is built. If the list is later
     * replaced with a shorter one, get throws IndexOutOfBoundsException and the catch shows the
     * error toast.
     */
    private final int position;

    public TextQuotesListItemMenuListener(TextQuotesListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        AppUtils.playTapFeedback(activity);
        // Counted before the switch, so taps on unknown menu items are counted too.
        AdManager.countAction();
        switch (menuItem.getItemId()) {
            case R.id.share_as_text:
                try {
                    // A null list or a null entry shows the long error toast instead of sharing.
                    if (MainActivity.quotes != null && MainActivity.quotes.get(position) != null) {
                        AppUtils.showToast(activity, activity.getString(R.string.share_waiting_msg), Toast.LENGTH_SHORT);
                        // For example, a description of <b>Be kind</b> becomes the text Be kind.
                        String text = Html.fromHtml(MainActivity.quotes.get(position).description).toString();
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, text);
                        // The chooser, titled with share_via, lets the user pick the app that
                        // receives the text/plain intent.
                        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.share_via)));
                    } else {
                        AppUtils.showToast(activity, activity.getResources().getString(R.string.error_msg), Toast.LENGTH_LONG);
                    }
                } catch (Exception e) {
                    AppUtils.showToast(activity, activity.getResources().getString(R.string.error_msg), Toast.LENGTH_LONG);
                    AppUtils.logError(e);
                }
                AppUtils.logEvent(activity.analytics, activity.screenTag, "EVENT", "LIST_TEXT_QUOTES", "SHARE_TEXT");
                // Returns false even after handling, so the click is reported as not consumed.
                return false;
            case R.id.copy_as_text:
                try {
                    if (MainActivity.quotes != null && MainActivity.quotes.get(position) != null) {
                        String text = Html.fromHtml(MainActivity.quotes.get(position).description).toString();
                        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
                        // Shown only if setPrimaryClip returns without throwing; the clip label is
                        // empty.
                        AppUtils.showToast(activity, activity.getString(R.string.copy_clipbaord_toast), Toast.LENGTH_SHORT);
                    } else {
                        AppUtils.showToast(activity, activity.getResources().getString(R.string.error_msg), Toast.LENGTH_LONG);
                    }
                } catch (Exception e) {
                    AppUtils.showToast(activity, activity.getResources().getString(R.string.error_msg), Toast.LENGTH_LONG);
                    AppUtils.logError(e);
                    // Only the copy failure path also dismisses activity.progressDialog.
                    AppUtils.dismissProgress(activity.progressDialog);
                }
                AppUtils.logEvent(activity.analytics, activity.screenTag, "EVENT", "LIST_TEXT_QUOTES", "COPY_TEXT");
                return false;
            default:
                return false;
        }
    }

}
