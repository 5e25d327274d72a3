/*
 * Robolectric test for the home screen. It checks the category list, and that a tap opens the
 * quote list with the category's name and id. It also checks that starting the activity enqueues
 * one unique daily reminder work. A test WorkManager must be installed before the activity starts.
 */
package com.galnonia.dailyinspiration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.galnonia.dailyinspiration.activities.MainActivity;
import com.galnonia.dailyinspiration.activities.TextQuotesListActivity;
import com.galnonia.dailyinspiration.scheduling.DailyLocalReminderWorker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Replaces the real WorkManager with a synchronous test one for the activity to enqueue
        // into.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsFixedAndStoredCategoriesOpensOneAndSchedulesTheDailyReminder() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Four fixed entries come first, then the categories read from storage.
        assertEquals(Arrays.asList("Motivational Quotes", "Random", "Short Quotes", "Favourites", "Life", "Success", "Friendship", "Patience"),
                activity.categoryNames);
        ListView list = activity.findViewById(R.id.main_category_list);
        assertEquals(8, list.getAdapter().getCount());

        // Position 5 is "Success" in the list above; its extras carry that name and the id string
        // "2".
        shadowOf(list).performItemClick(5);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextQuotesListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Success", started.getStringExtra("MAIN_CATEGORY_NAME"));
        assertEquals("2", started.getStringExtra("MAIN_CATEGORY_ID"));

        // Unique work is looked up by name; exactly one entry in ENQUEUED state means the daily
        // reminder is waiting to run.
        List<WorkInfo> work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("DAILY_LOCAL_REMINDER").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        // A second start keeps the one daily work.
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(1, WorkManager.getInstance(activity).getWorkInfosForUniqueWork("DAILY_LOCAL_REMINDER").get().size());
    }
}
