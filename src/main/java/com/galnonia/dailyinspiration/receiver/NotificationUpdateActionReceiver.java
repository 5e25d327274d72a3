/*
 * Handles a broadcast that carries a notification id and an action name. It opens the app's Play
 * Store listing, cancels that notification when the id is positive, and logs both values to
 * analytics under APP_UPDATE_LISTENER. Exceptions are logged instead of rethrown.
 */
package com.galnonia.dailyinspiration.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import util.AppUtils;

public class NotificationUpdateActionReceiver extends BroadcastReceiver {
    public FirebaseAnalytics analytics;
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            try {
                analytics = FirebaseAnalytics.getInstance(context);
                Intent playstoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.galnonia.dailyinspiration"));
                playstoreIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // NEW_TASK is required because the activity is started from a receiver's context,
                // which has no activity task of its own.
                playstoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(playstoreIntent);

                int notificationId = intent.getIntExtra("notificationId", -1);

                String action = intent.getStringExtra("action");

                // A missing extra gives -1, and an id of 0 is skipped as well, so only ids above
                // zero are cancelled.
                if (notificationId > 0) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(notificationId);
                }

                Bundle params = new Bundle();
                // The id is logged even when it is -1, so broadcasts without an id still show up
                // in analytics.
                params.putInt("notId", notificationId);
                params.putString("action", action);
                AppUtils.logEvent(analytics, context, "APP_UPDATE_LISTENER", params);

            } catch (Exception e) {
                AppUtils.logError(e);
            }
        }
    }
}
