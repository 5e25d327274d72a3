/*
 * Robolectric tests for the broadcast sent by a notification's update action. The receiver should
 * open the app's store page and cancel the notification whose id came with the broadcast. A posted
 * notification and the manager shadow's count show whether that cancel happened.
 */
package com.galnonia.dailyinspiration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.galnonia.dailyinspiration.receiver.NotificationUpdateActionReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationUpdateActionReceiverTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    private void broadcast(int notificationId) {
        // The intent names the receiver class, so it is delivered to that receiver directly.
        context.sendBroadcast(new Intent(context, NotificationUpdateActionReceiver.class)
                .putExtra("notificationId", notificationId).putExtra("action", "UPDATE"));
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void updateActionOpensTheStoreListingAndCancelsThatNotification() {
        manager.notify(5, new Notification());
        broadcast(5);
        Intent store = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.galnonia.dailyinspiration", store.getDataString());
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void idZeroCancelsNothing() {
        // Id 0 is sent, yet the notification posted under 0 stays: the store still opens, but
        // nothing is cancelled.
        manager.notify(0, new Notification());
        broadcast(0);
        assertEquals("market://details?id=com.galnonia.dailyinspiration", shadowOf(context).getNextStartedActivity().getDataString());
        assertEquals(1, shadowOf(manager).size());
    }
}
