/*
 * Parses a quote from JSON and posts it as one notification, creating the channel on Android O and
 * later. The content intent carries the same extras that DetailActivity reads, so a tap opens the
 * quote there.
 */
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import com.galnonia.dailyinspiration.R;
import com.galnonia.dailyinspiration.activities.DetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the daily quote notification; a tap opens the quote in the detail screen.
 */
public class NotificationHelper {

    public static final String CHANNEL_ID = "daily_quotes";
    public static final int NOTIFICATION_ID = 1;

    public static void showNotification(Context context, String quoteJson) throws JSONException {
        JSONObject quote = new JSONObject(quoteJson);
        // description is required: getString throws JSONException when it is missing, and the
        // exception goes to the caller. author falls back to an empty string.
        String description = quote.getString("description");
        String text = Html.fromHtml(description).toString();
        String author = quote.optString("author");

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists keeps the existing one, so this runs on every
            // call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("STORY_CATEGORY_NAME", context.getString(R.string.app_name));
        intent.putExtra("STORY_DESCRIPTION", description);
        intent.putExtra("STORY_AUTHOR", author);
        intent.putExtra("STORY_ID", String.valueOf(quote.optInt("id")));
        // A missing id gives "0", and a missing backgroundId gives 1.
        intent.putExtra("STORY_BG_ID", quote.optInt("backgroundId", 1));
        // NEW_TASK is needed because the context need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The same request code with UPDATE_CURRENT reuses one PendingIntent and gives it the
        // latest extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(text)
                .setContentText(author)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text + "\n" + author))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // The id is fixed, so each new quote replaces the notification already shown.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
