/*
 * Task completion listener that returns early when the task did not succeed. Otherwise it checks
 * the topic name all against the pattern held by FirebaseMessaging, then passes the prefixed name
 * to the instance id while holding that instance's lock.
 */
package app.ui;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galnonia.dailyinspiration.activities.MainActivity;

import java.util.Objects;

// Subscribes to the "all" topic once the instance id task has succeeded
public class TopicSubscribeListener implements u5.c_2<t8.a_2> {


    public TopicSubscribeListener(MainActivity actv) {
    }

    @Override
    public void a(u5.h_2<t8.a_2> task) {
        if (!task.q()) {

            String msg = Objects.toString(task.l());
            return;
        }
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(d7.d_2.b());
        }
        // The check runs on the constant all, so the IllegalArgumentException is reached only if
        // the pattern rejects that name.
        if (!FirebaseMessaging.b.matcher("all").matches()) {
            int capacity = a4.f_2.a("all", 78);
            String message = new StringBuilder(capacity).append("Invalid topic name: ").append("all")
                    .append(" does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}").toString();
            throw new IllegalArgumentException(message);
        }
        FirebaseInstanceId instanceId = messaging.a;
        // Because all is non-empty, topic is always S!all.
        String topic = "all".length() != 0 ? "S!".concat("all") : new String("S!");
        synchronized (instanceId) {
            instanceId.f.h(topic);
            instanceId.p();
        }
        task.m().a();
    }
}
