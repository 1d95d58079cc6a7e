/*
 * Checks in one pass that start-up sticker setup selects photo stickers only, and how pushes reset
 * sticker keyboard state. Preferences and one database row are seeded. Each push string is then
 * wrapped into a notification payload and handed to a newly built NotificationHandler service, and
 * the test asserts that service's isLastPushHandled answer along with the resulting times and row
 * count. Database calls go through onIo on one background thread.
 */
package stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.resources2.StickerConfig;

import com.elvalia.stickerlibdata.data.AppType;
import com.elvalia.stickerlibdata.data.db.DBServiceLocator;
import com.elvalia.stickerlibdata.data.db.StickerKeyboardDatabase;
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity;
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences;
import com.onesignal.NotificationExtenderService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.elvalia.stickerkeyboardlib.notification.NotificationHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sticker.setup.StickerSetup;

/**
 * Start-up configures the sticker library for photos; pushes with sticker keyboard data clear the
 * service time, single collections' times, or all preferences and the database, as their flags say.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerPushTest {
    /**
     * A single thread, so database calls run off the test thread and in the order they are
     * submitted.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @Test
    public void setupThenPushesClearWhatTheirFlagsSay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StickerSetup.init(app);
        assertEquals(Collections.singletonList(AppType.PHOTO), StickerConfig.getConfiguration().getAppTypeList());

        StickerKeyboardPreferences preferences = new StickerKeyboardPreferences(app);
        // Distinct seeds (service 5, collection 3 at 7, collection 4 at 8) show which value each
        // push reset.
        preferences.setServiceUpdateTime(5);
        preferences.setCollectionUpdateTime(3, 7);
        preferences.setCollectionUpdateTime(4, 8);
        StickerKeyboardDatabase database = DBServiceLocator.INSTANCE.getDatabase(app);
        onIo(() -> {
            database.getStickerCollectionDao().insertCollection(new StickerCollectionEntity(
                    3, false, "three", new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), 1));
            return null;
        });
        assertEquals(1, (int) onIo(() -> database.getStickerCollectionDao().getCollectionCount()));

        // Listed ids reset only those collections' times: 3 goes to 0, 4 keeps 8, and the stored
        // row stays.
        assertTrue(push("{\"serviceData\":true,\"collectionIds\":[3],\"silentDataSync\":true}"));
        assertEquals(0, preferences.getServiceUpdateTime());
        assertEquals(0, preferences.getCollectionUpdateTime(3));
        assertEquals(8, preferences.getCollectionUpdateTime(4));
        assertEquals(1, (int) onIo(() -> database.getStickerCollectionDao().getCollectionCount()));

        assertFalse(push("not json"));
        assertEquals(8, preferences.getCollectionUpdateTime(4));

        // allData is not reported as handled, yet it resets every collection's time and empties
        // the table; the count is polled, so the removal may finish after push returns.
        assertFalse(push("{\"allData\":true}"));
        assertEquals(0, preferences.getCollectionUpdateTime(4));
        ImageStickerFragmentTest.waitFor(() -> {
            try {
                Integer count = onIo(() -> database.getStickerCollectionDao().getCollectionCount());
                return count == 0;
            } catch (Exception e) {
                // onIo throws checked exceptions and the polling lambda cannot, so they fail the
                // test as an AssertionError.
                throw new AssertionError(e);
            }
        });
    }

    private boolean push(String stickerKeyboardData) throws Exception {
        // The data stays a string inside the JSON: push("not json") sends the payload
        // {"custom":{"a":{"sticker_keyboard_data":"not json"}}}.
        JSONObject additionalData = new JSONObject().put("sticker_keyboard_data", stickerKeyboardData);
        JSONObject payload = new JSONObject().put("custom", new JSONObject().put("a", additionalData));
        Intent intent = new Intent().putExtra(NotificationExtenderService.EXTRA_JSON_PAYLOAD, payload.toString());
        // Each push builds a new service and starts it once with start id 1; its own
        // isLastPushHandled is the result.
        return Robolectric.buildService(NotificationHandler.class, intent).create().startCommand(0, 1).get()
                .isLastPushHandled();
    }

    private <T> T onIo(Callable<T> callable) throws Exception {
        // Blocks until the call finishes; an exception from the call arrives wrapped in an
        // ExecutionException.
        return io.submit(callable).get();
    }
}
