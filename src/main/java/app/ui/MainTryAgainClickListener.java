/*
 * Try-again button in the data-load error dialog. It dismisses the activity's errorDialog first
 * and then calls MainActivity.reloadData tagged TRY_AGAIN.
 */
package app.ui;

import android.view.View;

import com.galnonia.dailyinspiration.activities.MainActivity;

public class MainTryAgainClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainTryAgainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.errorDialog.dismiss();
        MainActivity.reloadData(activity, "TRY_AGAIN");
    }
}
