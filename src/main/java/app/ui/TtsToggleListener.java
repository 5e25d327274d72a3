/*
 * Speaker button handler on the article screen that toggles text-to-speech through the activity's
 * ttsEnabled flag, textToSpeech engine and speakerButton icon. Turning it off stops any ongoing
 * speech. Turning it on stops current speech, joins titleText and bodyText with a semicolon,
 * splits the result with activity.splitText and queues each piece. The flag, the icon and the
 * analytics event change even if speaking fails.
 */
package app.ui;

import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.View;

import common.AdManager;
import common.AppUtils;
import com.galnonia.dailyinspiration.R;
import com.galnonia.dailyinspiration.activities.DetailArticleActivity;

public class TtsToggleListener implements View.OnClickListener {

    public final DetailArticleActivity activity;

    public TtsToggleListener(DetailArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        AppUtils.playClickFeedback(activity.context);
        String action;
        // ttsEnabled is flipped before any speech starts, so a failure in the on branch still
        // leaves it true and the next click takes the off path.
        if (activity.ttsEnabled) {
            activity.ttsEnabled = false;

            if (activity.textToSpeech != null) {
                if (activity.textToSpeech.isSpeaking())
                    activity.textToSpeech.stop();
            }

            activity.speakerButton.setImageResource(R.drawable.speaker_off);
            action = "TTS_OFF";

        } else {

            action = "TTS_ON";

            activity.ttsEnabled = true;

            AppUtils.showToast(activity.context,activity.getResources().getString(R.string.please_wait_toast),0);

            try {
                if (activity.textToSpeech != null && activity.textToSpeech.isSpeaking()) {
                    activity.textToSpeech.stop();
                }
                // Example: a title of Hope and a body of Keep going are spoken from the single
                // string Hope;Keep going.
                String speechText = activity.titleText + ";" + activity.bodyText;
                if (activity.textToSpeech != null && activity.textToSpeech.isSpeaking()) {
                    activity.textToSpeech.stop();
                }
                if (speechText != null) {
                    // The engine limit applies only on the API 22+ branch; older versions split at
                    // a fixed 3000 characters and call the three-argument speak instead.
                    int maxSpeechInputLength = TextToSpeech.getMaxSpeechInputLength();
                    // Text is split into chunks the engine accepts and queued one after another
                    if (Build.VERSION.SDK_INT > 21) {
                        String[] parts = activity.splitText(speechText, maxSpeechInputLength);
                        // An empty split result speaks nothing and shows the error toast; on the
                        // older branch only a null result does that.
                        if (parts.length != 0) {
                            for (String part : parts) {
                                // QUEUE_ADD appends each part behind the previous one, so the
                                // parts play in order without cutting each other off.
                                activity.textToSpeech.speak(part, TextToSpeech.QUEUE_ADD, null, null);
                            }
                        } else {
                            AppUtils.showToast(activity, activity.getString(R.string.error_msg), 0);
                        }
                    } else {
                        String[] parts = activity.splitText(speechText, 3000);
                        if (parts != null) {
                            for (String part : parts) {
                                activity.textToSpeech.speak(part, TextToSpeech.QUEUE_ADD, null);
                            }
                        } else {
                            AppUtils.showToast(activity, activity.getString(R.string.error_msg), 0);
                        }
                    }
                } else {
                    AppUtils.showToast(activity, activity.getString(R.string.error_msg), 0);
                    AppUtils.logEvent(activity.analytics, activity.analyticsTag, "EVENT", "DETAIL_ARTICLE", "TTS_ERROR");
                }
            } catch (Exception e) {
                // Any exception, including one from a null textToSpeech in the speak loop, shows
                // the error toast; the on icon is still set below.
                AppUtils.showToast(activity, activity.getString(R.string.error_msg), 0);
                AppUtils.logException(e);
            }

            activity.speakerButton.setImageResource(R.drawable.speaker_on);

        }

        // action is TTS_ON or TTS_OFF, and it is logged together with registerClick on both paths.
        AppUtils.logEvent(activity.analytics, activity.analyticsTag, "EVENT", "DETAIL_ARTICLE", action);
        AdManager.registerClick();
    }
}
