// Stand-in for OneSignal's NotificationExtenderService (OneSignal SDK, not served): the service a
// push is handed to before it is shown. Started with the push's JSON in the "json_payload" extra
// (OneSignal's format: the additional data under "custom" / "a"), it calls
// onNotificationProcessing with it; a true answer means the push is handled and not displayed.
package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NotificationExtenderService extends Service {
    public static final String EXTRA_JSON_PAYLOAD = "json_payload";

    private boolean lastResult;

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult)
            throws JSONException;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        OSNotificationReceivedResult result = new OSNotificationReceivedResult();
        result.payload = new OSNotificationPayload();
        try {
            String json = intent == null ? null : intent.getStringExtra(EXTRA_JSON_PAYLOAD);
            JSONObject custom = json == null ? null : new JSONObject(json).optJSONObject("custom");
            result.payload.additionalData = custom == null ? null : custom.optJSONObject("a");
            lastResult = onNotificationProcessing(result);
        } catch (JSONException e) {
            lastResult = false;
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Whether the last push was handled without being displayed. */
    public boolean isLastPushHandled() {
        return lastResult;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
