/*
 * Handles the add-alarm tap. It rounds the current time up to the next half or full hour, opens
 * the activity's time picker at that time and logs an ADD_ALARM event.
 */
package app.ui;

import android.view.View;

import utils.AppUtils;
import com.galnonia.dailyinspiration.activities.NotificationListActivity;

import java.util.Calendar;

//set new alarm
public class NotificationListAlarmClickListener implements View.OnClickListener {

    private final NotificationListActivity activity;

    public NotificationListAlarmClickListener(NotificationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.onBackTap(activity.context);
        Calendar calendar = Calendar.getInstance();
        int minutes = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        //move the default time forward to a later half or full hour
        if (minutes <= 25)
            calendar.set(Calendar.MINUTE, 30);
        else if (minutes <= 55) {
            calendar.set(Calendar.MINUTE, 0);
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        } else if (minutes <= 59) {
            calendar.set(Calendar.MINUTE, 30);
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        // Read back after the edits: 10:20 gives 10:30, 10:40 gives 11:00 and 10:57 gives 11:30.
        // Adding an hour at 23 rolls the calendar over to hour 0 of the next day.
        minutes = calendar.get(Calendar.MINUTE);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        activity.showTimePicker(hour, minutes, activity.context, false);
        AppUtils.logEvent(activity.analytics, activity.screenTag, "EVENT", "NOTIFICATION_LIST", "ADD_ALARM");
    }

}
