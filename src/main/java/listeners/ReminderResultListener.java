/*
 * Turns the loaded reminders into one-time notification jobs for the rest of today. For each
 * active reminder still ahead, it picks a random quote, packs it as JSON for
 * TextNotificationWorker and enqueues the job under a unique name per reminder. Each request is
 * also added to the worker's pending list.
 */
package listeners;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.galnonia.dailyinspiration.models.Reminder;
import com.galnonia.dailyinspiration.scheduling.DailyLocalReminderWorker;
import com.galnonia.dailyinspiration.scheduling.TextNotificationWorker;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import model.Article;
import tasks.AsyncCallback;
import util.AppUtils;

/**
 * For each active reminder whose time is still ahead today, schedules a notification of a random
 * quote at that time.
 */
public class ReminderResultListener extends AsyncCallback {

    /** The kind of notification the reminders schedule; 1 is the text quote. */
    public final int notificationType;
    public final DailyLocalReminderWorker worker;

    public ReminderResultListener(int notificationType, DailyLocalReminderWorker worker) {
        this.notificationType = notificationType;
        this.worker = worker;
    }

    @Override
    public void onResult(Object data) {
        Calendar now = Calendar.getInstance();
        // data must be the ArrayList<Reminder> from loadReminders; any other type fails with
        // ClassCastException.
        for (Reminder reminder : (ArrayList<Reminder>) data) {
            Calendar time = (Calendar) now.clone();
            time.set(Calendar.HOUR_OF_DAY, reminder.hour);
            time.set(Calendar.MINUTE, reminder.minute);
            time.set(Calendar.SECOND, 0);
            time.set(Calendar.MILLISECOND, 0);
            // Example: at 14:30:20, a reminder at 18:00 gives 12,580,000 ms. A reminder at 09:00
            // gives a negative delay and is skipped, not moved to tomorrow.
            long delay = time.getTimeInMillis() - now.getTimeInMillis();
            Article quote;
            // The quote is drawn only after the active and delay checks pass, and the reminder is
            // skipped when no quote is stored.
            if (!reminder.active || delay <= 0 || (quote = worker.reminderRepository.randomQuote()) == null) {
                continue;
            }
            try {
                // These keys match the ones NotificationHelper.showNotification reads back.
                JSONObject json = new JSONObject().put("id", quote.id).put("description", quote.description)
                        .put("author", quote.author).put("backgroundId", quote.backgroundId);
                OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(TextNotificationWorker.class)
                        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                        .setInputData(new Data.Builder().putString("KEY_WORK_REQUEST_NOTIFICATION_DATA", json.toString()).build())
                        .build();
                worker.pendingItems.add(request);
                // With REPLACE under REMINDER_<type>_<id>, a later run replaces this reminder's
                // pending job instead of adding a second one.
                WorkManager.getInstance(worker.context).enqueueUniqueWork("REMINDER_" + notificationType + "_" + reminder.id,
                        ExistingWorkPolicy.REPLACE, request);
            } catch (JSONException e) {
                AppUtils.logError(e);
            }
        }
    }
}
