/*
 * Background job that shows a notification built from a JSON string passed as input data under
 * KEY_WORK_REQUEST_NOTIFICATION_DATA. It does nothing when the string is null or empty, or when
 * the daily notification preference, which defaults to true, is switched off. The preference store
 * is prepared before NotificationHelper is called, and success is returned on every path.
 */
package com.galnonia.dailyinspiration.scheduling;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galnonia.dailyinspiration.R;

import prefs.PreferenceProvider;

import notifications.NotificationHelper;

import util.PreferenceStore;
import util.AppUtils;

public class TextNotificationWorker extends Worker {
    public final Context context;
    public TextNotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        try {
            Data inputData = getInputData();
            String quoteJsonStr = inputData.getString("KEY_WORK_REQUEST_NOTIFICATION_DATA");
            // Null and empty input are both skipped, so a request built without data ends quietly
            // with success.
            if (quoteJsonStr != null && !quoteJsonStr.isEmpty()) {
                try {
                    SharedPreferences sharedPreferences = PreferenceProvider.getPreferences(context);
                    if (sharedPreferences.getBoolean(context.getResources().getString(R.string.use_daily_notification), true)) {
                        // The instance returned here is not kept. The call runs ahead of
                        // initialize, in the same order as DailyLocalReminderWorker.
                        PreferenceStore.getInstance(context);
                        PreferenceStore.initialize();
                        NotificationHelper.showNotification(context, quoteJsonStr);
                    }
                } catch (Exception ex) {
                    AppUtils.logError(ex);
                }
            }
        } catch (Exception e) {
            AppUtils.logError(e);
        }
        // Because success is returned even after an exception, WorkManager will not retry a
        // notification that failed to show.
        return ListenableWorker.Result.success();
    }
}
