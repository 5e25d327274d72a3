/*
 * Moves the intro pager forward one slide per tap. On the last slide it saves KEY_APP_ONBOARDING
 * as true, starts SplashScreenActivity, finishes the intro and applies a fade transition.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import utils.PreferenceStore;
import com.galnonia.dailyinspiration.R;
import com.galnonia.dailyinspiration.activities.IntroActivity;
import com.galnonia.dailyinspiration.activities.SplashScreenActivity;

public final class IntroNextClickListener implements View.OnClickListener {


    private final IntroActivity activity;

    public IntroNextClickListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // With 3 slides and the pager on index 1, 1 + 1 < 3 moves to index 2. On index 2, 3 < 3
        // fails and onboarding ends.
        if (activity.viewPager.getCurrentItem() + 1 < activity.introAdapter.getSlideCount()) {
            activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
        } else {
            PreferenceStore preferenceStore = activity.preferences;
            preferenceStore.editor.putBoolean("KEY_APP_ONBOARDING", true);
            preferenceStore.editor.commit();
            activity.startActivity(new Intent(activity, SplashScreenActivity.class));
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

}
