// Stand-in for OneSignal's received push (OneSignal SDK, not served): the payload of one push.
package com.onesignal;

public class OSNotificationReceivedResult {
    public OSNotificationPayload payload;
}
