/*
 * Opens the reminder guide dialog from the notification list screen. It builds an untitled,
 * non-cancelable dialog from dialog_no_reminder, starts the switch animation and fills the
 * instruction texts according to activity.autoStartAvailable. The three buttons and the close
 * image each get a listener that receives this dialog so it can dismiss it. If building fails, the
 * exception is logged and no dialog is shown, but REMINDER_GUIDE_TAP is still logged.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import utils.AppUtils;
import com.google.android.material.button.MaterialButton;
import com.galnonia.dailyinspiration.R;
import com.galnonia.dailyinspiration.activities.NotificationListActivity;

public class NotificationGuideClickListener implements View.OnClickListener {

    private final NotificationListActivity activity;

    public NotificationGuideClickListener(NotificationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.onButtonTap(activity.context);
        try {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_no_reminder);
            // Back presses and outside taps do not close the dialog; the close image's listener
            // dismisses it.
            dialog.setCancelable(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
            dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);
            TextView instructionsText1 = (TextView) dialog.findViewById(R.id.no_reminder_instructions_text1);
            TextView instructionsText2 = (TextView) dialog.findViewById(R.id.no_reminder_instructions_text2);
            // Views are cast to AppCompatImageView and MaterialButton, so the layout must use
            // those classes or a ClassCastException ends in the catch below.
            ImageView closeImage = (AppCompatImageView) dialog.findViewById(R.id.dialogReminderClose);
            AppCompatImageView switchImage = (AppCompatImageView) dialog.findViewById(R.id.no_reminder_switch_image);
            Button autoStartButton = (MaterialButton) dialog.findViewById(R.id.reminderAutoStartPermission);
            Button batteryButton = (MaterialButton) dialog.findViewById(R.id.reminderBatteryOptimizePermission);
            Button settingsButton = (MaterialButton) dialog.findViewById(R.id.reminderNotificationSettings);
            // The background is set first so that getBackground returns the drawable from
            // switch_anim_list. The AnimationDrawable cast holds only if that drawable is an
            // animation list.
            switchImage.setBackgroundResource(R.drawable.switch_anim_list);
            ((AnimationDrawable) switchImage.getBackground()).start();
            // With auto start available, the first instruction line and the auto start button are
            // made visible, and tips 1 and 2 get the app name. Otherwise tip 3 goes in the second
            // line and the battery button gets alternate text, while the first line and the auto
            // start button keep their layout visibility.
            if (activity.autoStartAvailable) {
                instructionsText1.setVisibility(View.VISIBLE);
                autoStartButton.setVisibility(View.VISIBLE);
                instructionsText1.setText(activity.getResources()
                        .getString(R.string.notification_enable_tip1, activity.getResources().getString(R.string.app_name)));
                instructionsText2.setText(activity.getResources()
                        .getString(R.string.notification_enable_tip2, activity.getResources().getString(R.string.app_name)));
            } else {
                instructionsText2.setText(activity.getResources()
                        .getString(R.string.notification_enable_tip3, activity.getResources().getString(R.string.app_name)));
                batteryButton.setText(activity.getResources().getString(R.string.notification_enable_button3));
            }
            autoStartButton.setOnClickListener(new NotificationPermissionClickListener(activity, dialog));
            batteryButton.setOnClickListener(new BatteryOptimizeClickListener(activity, dialog));
            settingsButton.setOnClickListener(new NotificationSettingsClickListener(activity, dialog));
            closeImage.setOnClickListener(new NotificationBatteryClickListener(activity, dialog));
            dialog.show();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        AppUtils.logEvent(activity.analytics, activity.screenTag, "EVENT", "NOTIFICATION_LIST", "REMINDER_GUIDE_TAP");
    }

}
