/*
 * Background job that, when the daily local reminder preference is on (it defaults to true),
 * clears the notification-opened flag and queues a load of reminders on the repository's executor.
 * A ReminderResultListener that receives this worker handles the result. The worker returns
 * success straight away without waiting for that load, and errors are logged, not reported as
 * failure. The repository, settings and pendingItems fields are set before the load is queued.
 */
package com.galnonia.dailyinspiration.scheduling;

import data.ReminderRepository;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galnonia.dailyinspiration.R;
import com.galnonia.dailyinspiration.models.Reminder;

import java.util.ArrayList;

import prefs.PreferenceProvider;

import listeners.ReminderLoadCallback;
import listeners.ReminderResultListener;

import util.AppUtils;
import util.PreferenceStore;

public class DailyLocalReminderWorker extends Worker {

    public final Context context;
    public ReminderRepository reminderRepository = null;
    public PreferenceStore settings = null;

    public Reminder reminder = null;
    /**
     * Raw list that is replaced with a new empty one on each enabled run, before the load starts.
     */
    public ArrayList pendingItems;
    public DailyLocalReminderWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        try {
            this.settings = PreferenceStore.getInstance(context);
            // getInstance is called with the context before the argument-less initialize.
            // TextNotificationWorker uses the same order.
            PreferenceStore.initialize();
            SharedPreferences sharedPreferences = PreferenceProvider.getPreferences(context);
            if (sharedPreferences.getBoolean(context.getResources().getString(R.string.use_daily_local_reminder), true)) {
                try {
                    // Reset to false on each enabled run, before any reminders are loaded.
                    settings.setBoolean("IS_NOTIFICATION_OPENED", false);
                    pendingItems = new ArrayList<>();
                    reminderRepository = new ReminderRepository(context);
                    ReminderResultListener resultListener = new ReminderResultListener(1, this);
                    // Load the reminders on the repository's executor and hand them to the listener
                    reminderRepository.executor.execute(new ReminderLoadCallback(reminderRepository, resultListener));

                }catch (Exception ex) {
                    AppUtils.logError(ex);
                }
            }
        } catch (Exception e) {
            AppUtils.logError(e);
        }
        // Success is returned on every path, including when the preference is off or setup throws,
        // so WorkManager does not retry the run.
        return ListenableWorker.Result.success();
    }
}
