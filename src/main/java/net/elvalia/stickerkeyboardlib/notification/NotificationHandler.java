/*
 * Reacts to OneSignal push notifications whose additional data carries a "sticker_keyboard_data"
 * JSON string. The string is checked for JSON syntax, then parsed with Gson into a clear-data
 * object. Its flags choose what to reset: the service update time, all stored preferences plus the
 * sticker database, or the update times of listed collections. The method returns true only when
 * silentDataSync is true. The clear helpers use the fields that onNotificationProcessing sets, so
 * they depend on it having run first.
 */
package net.elvalia.stickerkeyboardlib.notification;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import keyboard.sticker.notification.model.StickerKeyboardClearData;

import net.elvalia.stickerkeyboardlib.StickerKeyboard;
import com.elvalia.stickerlibdata.data.db.DBServiceLocator;
import com.elvalia.stickerlibdata.data.db.DBServiceLocatorKt;
import com.elvalia.stickerlibdata.data.db.StickerKeyboardDatabase;
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationHandler extends NotificationExtenderService {

    private static final String STICKER_KEYBOARD_DATA = "sticker_keyboard_data";

    public StickerKeyboardPreferences stickerKeyboardPreferences;
    public StickerKeyboardDatabase stickerKeyboardDatabase;

    // Handles the sticker keyboard payload; returns true only for a silent data sync
    @Override
    public boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) throws JSONException {
        // Both fields are set again on every notification, before any clear method that reads them
        // can run.
        stickerKeyboardPreferences = new StickerKeyboardPreferences(getApplicationContext());
        stickerKeyboardDatabase = DBServiceLocator.INSTANCE.getDatabase(getApplicationContext());

        JSONObject additionalData = receivedResult.payload.additionalData;

        if (additionalData != null && additionalData.has(STICKER_KEYBOARD_DATA)) {
            String stickerKeyboardDataJson = additionalData.getString(STICKER_KEYBOARD_DATA);

            if (isJsonValid(stickerKeyboardDataJson)) {
                StickerKeyboardClearData stickerKeyboardClearData;
                try {
                    Gson gson = new Gson();
                    stickerKeyboardClearData = gson.fromJson(stickerKeyboardDataJson, StickerKeyboardClearData.class);
                    // A null parse result or a Gson exception ends processing with false, and
                    // nothing is cleared. For example, a JSON array passes isJsonValid but cannot
                    // be read into this class, so it lands in the catch block.
                    if (stickerKeyboardClearData == null) {
                        return false;
                    }
                } catch (Exception e) {
                    return false;
                }

                // Boolean.TRUE.equals treats a missing (null) flag as false, so only an explicit
                // true triggers the clearing.
                if (Boolean.TRUE.equals(stickerKeyboardClearData.getServiceData())) {
                    clearServiceUpdate();
                }

                if (Boolean.TRUE.equals(stickerKeyboardClearData.getAllData())) {
                    clearStickerData();
                }

                Iterable<? extends Number> collectionIds = stickerKeyboardClearData.getCollectionIds();
                if (collectionIds != null) {
                    // intValue truncates, so an id sent as 3.0 clears the time for collection 3.
                    for (Number collectionId : collectionIds) {
                        clearCollectionUpdate(collectionId.intValue());
                    }
                }

                // Any clearing above has already run whatever this flag is. The flag only changes
                // the return value.
                if (Boolean.TRUE.equals(stickerKeyboardClearData.getSilentDataSync())) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressLint("CheckResult")
    public final void clearStickerData() {
        stickerKeyboardPreferences.clearAllData();
        // Preferences are cleared at once, but database deletion runs on the io scheduler and the
        // method returns before it finishes. Deletion errors are only logged.
        DBServiceLocatorKt.clearStickerDatabase(stickerKeyboardDatabase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, throwable -> StickerKeyboard.logError(
                        new Throwable("Error while deleting all database. " + throwable.getMessage())));
    }

    public final void clearServiceUpdate() {
        stickerKeyboardPreferences.clearServiceUpdateTime();
    }

    public final void clearCollectionUpdate(int collectionId) {
        stickerKeyboardPreferences.clearCollectionUpdateTime(collectionId);
    }

    // Valid when the text parses as either a JSON object or a JSON array
    public final boolean isJsonValid(String jsonInString) {
        if (jsonInString == null) {
            return false;
        }
        try {
            // Only the syntax is checked here: any object or array parses. An empty or plain-text
            // string fails both parsers and returns false.
            new JSONObject(jsonInString);
        } catch (JSONException objectException) {
            try {
                new JSONArray(jsonInString);
            } catch (JSONException arrayException) {
                return false;
            }
        }
        return true;
    }
}
