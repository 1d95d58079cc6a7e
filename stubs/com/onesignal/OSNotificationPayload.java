// Stand-in for OneSignal's push payload (OneSignal SDK, not served): the additional data a push
// carries.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
}
