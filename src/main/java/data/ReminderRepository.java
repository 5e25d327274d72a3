/*
 * Reads the reminders table and draws one random quote from quotes.db for the daily reminder
 * worker. Its executor runs each command inline, on the caller's thread.
 */
package data;

import android.content.Context;
import android.database.Cursor;

import com.galnonia.dailyinspiration.models.Reminder;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import model.Article;
import tasks.ReminderTask;

/**
 * The stored reminders, and the random quote that a reminder shows.
 */
public class ReminderRepository {

    public final Executor executor = new ReminderTask();
    public final QuoteDatabase database;

    public ReminderRepository(Context context) {
        database = new QuoteDatabase(context);
    }

    public ArrayList<Reminder> loadReminders() {
        ArrayList<Reminder> reminders = new ArrayList<>();
        try (Cursor cursor = database.getReadableDatabase().query("reminders",
                new String[]{"id", "hour", "minute", "active"}, null, null, null, null, "hour, minute")) {
            while (cursor.moveToNext()) {
                Reminder reminder = new Reminder();
                reminder.id = cursor.getInt(0);
                reminder.hour = cursor.getInt(1);
                reminder.minute = cursor.getInt(2);
                // Only a stored 1 counts as active; 0 or any other number means off.
                reminder.active = cursor.getInt(3) == 1;
                reminders.add(reminder);
            }
        }
        return reminders;
    }

    /** One stored quote, picked at random; null when there is none. */
    public Article randomQuote() {
        // Ordering by RANDOM() with limit 1 picks one row; an empty table gives an empty list.
        ArrayList<Article> quotes = database.queryQuotes(null, null, "RANDOM()", "1");
        return quotes.isEmpty() ? null : quotes.get(0);
    }
}
