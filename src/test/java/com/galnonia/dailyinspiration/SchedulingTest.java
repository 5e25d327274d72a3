/*
 * Robolectric tests for the reminder pipeline. The daily reminder worker reads reminders from the
 * database and enqueues one notification work per active reminder still ahead today. The
 * notification worker turns a quote JSON into a posted notification that opens the detail screen.
 * Workers are built with TestListenableWorkerBuilder and run by calling doWork directly, with the
 * test WorkManager underneath. The default time zone is changed for each test and put back
 * afterwards.
 */
package com.galnonia.dailyinspiration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.galnonia.dailyinspiration.activities.DetailActivity;
import com.galnonia.dailyinspiration.scheduling.DailyLocalReminderWorker;
import com.galnonia.dailyinspiration.scheduling.TextNotificationWorker;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import data.QuoteDatabase;
import model.Article;
import prefs.PreferenceProvider;

@RunWith(RobolectricTestRunner.class)
public class SchedulingTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        // Local time is set to the hour after noon, so "in two minutes" and "midnight" fall on today.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset moves the local hour to 12: with UTC at 03:xx the zone becomes GMT+9, and
        // with UTC at 20:xx it becomes GMT-8. Minutes stay as in UTC, and %+d always writes the
        // sign.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - utcHour)));
    }

    @After
    public void restoreZone() {
        // Puts back the zone found before the test, so later tests see the machine's own zone.
        TimeZone.setDefault(zone);
    }

    private void storeReminder(int id, Calendar time, boolean active) {
        ContentValues values = new ContentValues();
        values.put("hour", time.get(Calendar.HOUR_OF_DAY));
        values.put("minute", time.get(Calendar.MINUTE));
        values.put("active", active ? 1 : 0);
        QuoteDatabase database = new QuoteDatabase(context);
        // Updates the existing row with that id, so an id with no row changes nothing. Only hour
        // and minute are stored, which drops the seconds.
        database.getWritableDatabase().update("reminders", values, "id = ?", new String[]{String.valueOf(id)});
        database.close();
    }

    private DailyLocalReminderWorker runReminderWorker() {
        DailyLocalReminderWorker worker = TestListenableWorkerBuilder.from(context, DailyLocalReminderWorker.class).build();
        // doWork runs synchronously on the test thread; the worker is returned so its pendingItems
        // can be read.
        worker.doWork();
        return worker;
    }

    private int scheduled(int reminderId) throws Exception {
        // Each reminder's notification is unique work named after its id, so the count is 0 or 1.
        return WorkManager.getInstance(context).getWorkInfosForUniqueWork("REMINDER_1_" + reminderId).get().size();
    }

    private static Calendar inMinutes(int minutes) {
        Calendar time = Calendar.getInstance();
        // Uses the default zone set in setUp, so the result stays on today.
        time.add(Calendar.MINUTE, minutes);
        return time;
    }

    @Test
    public void reminderAheadTodaySchedulesANotificationOfAStoredQuote() throws Exception {
        // Set to true first so that the worker's reset to false can be seen.
        PreferenceProvider.getPreferences(context).edit().putBoolean("IS_NOTIFICATION_OPENED", true).commit();
        storeReminder(1, inMinutes(2), true);
        DailyLocalReminderWorker worker = runReminderWorker();

        assertEquals(1, scheduled(1));
        assertFalse(PreferenceProvider.getPreferences(context).getBoolean("IS_NOTIFICATION_OPENED", true));
        OneTimeWorkRequest request = (OneTimeWorkRequest) worker.pendingItems.get(0);
        assertEquals(TextNotificationWorker.class.getName(), request.getWorkSpec().workerClassName);
        long delay = request.getWorkSpec().initialDelay;
        // Seconds are dropped when storing, so the delay lies between one and two minutes. For
        // example, at 12:00:40 a 12:02 reminder waits 80 seconds.
        assertTrue(delay > 60_000 && delay <= 120_000);
        JSONObject quote = new JSONObject(request.getWorkSpec().input.getString("KEY_WORK_REQUEST_NOTIFICATION_DATA"));
        // The quote in the input JSON must match the stored article with the same id.
        Article stored = TextQuotesListActivityTest.stored(quote.getInt("id"));
        assertEquals(stored.description, quote.getString("description"));
        assertEquals(stored.author, quote.getString("author"));
    }

    @Test
    public void pastOrInactiveRemindersAndTheSettingOffScheduleNothing() throws Exception {
        Calendar midnight = Calendar.getInstance();
        // At noon, midnight today has already passed, so reminder 1 is skipped. Reminder 2 is
        // ahead but inactive.
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        storeReminder(1, midnight, true);
        storeReminder(2, inMinutes(2), false);
        // An empty list, not null, means the worker looked at the reminders and found none to
        // schedule.
        assertTrue(runReminderWorker().pendingItems.isEmpty());
        assertEquals(0, scheduled(1) + scheduled(2));

        storeReminder(1, inMinutes(2), true);
        PreferenceProvider.getPreferences(context).edit().putBoolean(context.getString(R.string.use_daily_local_reminder), false).commit();
        // With the setting off, the worker returns before building its list, leaving pendingItems
        // null.
        assertNull(runReminderWorker().pendingItems);
        assertEquals(0, scheduled(1));
    }

    private TextNotificationWorker notificationWorker(String quoteJson) {
        return TestListenableWorkerBuilder.from(context, TextNotificationWorker.class)
                .setInputData(new Data.Builder().putString("KEY_WORK_REQUEST_NOTIFICATION_DATA", quoteJson).build()).build();
    }

    private List<Notification> posted() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * A quote with HTML in its text, so the checks can show the notification drops the tags while
     * the detail intent keeps them.
     */
    private static final String QUOTE = "{\"id\":2,\"description\":\"In the middle of <b>difficulty</b> lies opportunity.\","
            + "\"author\":\"Albert Einstein\",\"backgroundId\":7}";

    @Test
    public void notificationShowsTheQuoteAndOpensItsDetail() throws Exception {
        notificationWorker(QUOTE).doWork();
        assertEquals(1, posted().size());
        Notification notification = posted().get(0);
        // The title is the quote with its markup rendered away, and the body is the author.
        assertEquals("In the middle of difficulty lies opportunity.", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Albert Einstein", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("In the middle of <b>difficulty</b> lies opportunity.", open.getStringExtra("STORY_DESCRIPTION"));
        assertEquals("Albert Einstein", open.getStringExtra("STORY_AUTHOR"));
        // The background id 7 from the JSON reaches the detail unchanged.
        assertEquals(7, open.getIntExtra("STORY_BG_ID", 0));
    }

    @Test
    public void emptyInputOrTheSettingOffPostsNothing() {
        // An empty string is not valid JSON, and the worker posts nothing without throwing.
        notificationWorker("").doWork();
        assertEquals(0, posted().size());
        // Turning the notification setting off stops posting, even for valid input.
        PreferenceProvider.getPreferences(context).edit().putBoolean(context.getString(R.string.use_daily_notification), false).commit();
        notificationWorker(QUOTE).doWork();
        assertEquals(0, posted().size());
    }
}
