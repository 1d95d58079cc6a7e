/*
 * Wraps one private SharedPreferences file that holds sync timestamps and per-collection seen
 * flags. Per-collection keys are a fixed prefix plus the collection id. Every write goes through
 * edit() and apply(), and every getter falls back to 0 or false when its key is absent. The clear
 * methods remove one key, or with clearAllData every key, so the next read returns the default.
 */
package net.elvalia.stickerkeyboardlib.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class StickerKeyboardPreferences {

    /**
     * Keys are built as prefix plus id, so collection 7 uses "KEY_SEEN_COLLECTION_7" here and
     * "KEY_COLLECTION_7" for its update time; the two prefixes never produce the same key.
     */
    public static final String KEY_COLLECTION_SEEN_PREFIX = "KEY_SEEN_COLLECTION_";

    public static final String KEY_COLLECTION_UPDATE_TIME_PREFIX = "KEY_COLLECTION_";

    public static final String KEY_SERVICE_UPDATE_TIME = "KEY_SERVICE_UPDATE_TIME";

    public static final String PREFERENCES_NAME = "StickerKetboardPreferences";

    public static final Companion Companion = new Companion();

    public final Context appContext;

    public final SharedPreferences sharedPref;

    public StickerKeyboardPreferences(Context context) {
        appContext = context.getApplicationContext();

        // The file name is the two strings joined with no separator. Changing either one points to
        // a different, empty file.
        sharedPref = appContext.getSharedPreferences(
                PREFERENCES_NAME + "net.elvalia.stickerkeyboardlib",
                Context.MODE_PRIVATE
        );
    }

    public final long getServiceUpdateTime() {
        // Returns 0 until a time is stored, and again after clearServiceUpdateTime, so 0 is how
        // callers can tell that no sync has been recorded.
        return sharedPref.getLong(KEY_SERVICE_UPDATE_TIME, 0L);
    }

    public final void setServiceUpdateTime(long lastSyncTime) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(KEY_SERVICE_UPDATE_TIME, lastSyncTime);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value.
        editor.apply();
    }

    public final void clearServiceUpdateTime() {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove(KEY_SERVICE_UPDATE_TIME);
        editor.apply();
    }

    public final void setCollectionUpdateTime(int collectionId, long lastSyncTime) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(KEY_COLLECTION_UPDATE_TIME_PREFIX + collectionId, lastSyncTime);
        editor.apply();
    }

    public final long getCollectionUpdateTime(int collectionId) {
        return sharedPref.getLong(KEY_COLLECTION_UPDATE_TIME_PREFIX + collectionId, 0L);
    }

    public final void clearCollectionUpdateTime(int collectionId) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove(KEY_COLLECTION_UPDATE_TIME_PREFIX + collectionId);
        editor.apply();
    }

    public final boolean isNewCollectionSeen(int collectionId) {
        // A collection that was never marked reads as unseen, and marks survive until
        // clearAllData.
        return sharedPref.getBoolean(KEY_COLLECTION_SEEN_PREFIX + collectionId, false);
    }

    public final void setNewCollectionSeen(int collectionId) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(KEY_COLLECTION_SEEN_PREFIX + collectionId, true);
        editor.apply();
    }

    public final void clearAllData() {
        SharedPreferences.Editor editor = sharedPref.edit();
        // Removes every key in the file, including all seen flags and the service and collection
        // times, not just the timestamps.
        editor.clear();
        editor.apply();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
