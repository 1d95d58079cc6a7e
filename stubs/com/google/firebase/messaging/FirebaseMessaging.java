// Stand-in for Firebase Cloud Messaging (not served by Maven Central): getToken() gives the locally held token as an
// already completed Task (play-services-tasks); a null token gives a failed task. Registers with nothing.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    /** The token this device is taken to hold. */
    public String deviceToken = "local-push-token";

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        String current = deviceToken;
        if (current == null) {
            return Tasks.forException(new IllegalStateException("No push token"));
        }
        return Tasks.forResult(current);
    }
}
