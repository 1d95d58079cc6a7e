/*
 * Fills a FileBox external directory with each case the sync handles, then creates another FileBox
 * and polls until the sync has acted. There are two real downloads with records, one of them with
 * its file then deleted. An old file gets an eight-day-old record, a stray file with no record is
 * backdated an hour, and a landing file with no record is left fresh. Afterwards only grass's
 * record and file remain, and the landing file survives.
 */
package content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.filebox.FileBoxDirectories;
import com.elvalia.filebox.core.DirectoryType;
import com.elvalia.filebox.core.FileBox;
import com.elvalia.filebox.core.FileBoxConfig;
import com.elvalia.filebox.core.FileBoxProvider;
import com.elvalia.filebox.core.FileBoxRequest;
import com.elvalia.filebox.core.FileBoxResponse;
import com.elvalia.filebox.core.FileRecord;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import records.RecordStore;

/**
 * The sync that a new FileBox starts drops the records whose files are gone, deletes the
 * files that have no record (unless written in the last minute), and deletes old records with their files.
 */
@RunWith(RobolectricTestRunner.class)
public class FileBoxSyncTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void syncDropsRecordsOfGoneFilesAndDeletesOldRecords() throws Exception {
        FileBox fileBox = FileBoxProvider.INSTANCE.create(context, FileBoxConfig.Companion.createDefault());
        FileRecord sky = download(fileBox, "/segmentation_background/bg_sky.png");
        FileRecord grass = download(fileBox, "/segmentation_background/bg_grass.png");
        // Deleting sky's file leaves its record pointing at nothing.
        assertTrue(new File(sky.getFilePath()).delete());

        File directory = FileBoxDirectories.INSTANCE.getDirectory(context, DirectoryType.EXTERNAL).getDirectory();
        File oldFile = Files.writeString(new File(directory, "old.png").toPath(), "old").toFile();
        File strayFile = Files.writeString(new File(directory, "stray.png").toPath(), "stray").toFile();
        // Backdated an hour, past the one-minute grace, so it counts as a file without a record.
        assertTrue(strayFile.setLastModified(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1)));
        // Just landed, its record not saved yet (a download of another box): it stays.
        File landingFile = Files.writeString(new File(directory, "landing.png").toPath(), "landing").toFile();
        // Opens the store named external, the one that holds the records of that directory.
        RecordStore store = new RecordStore(context, "external");
        long eightDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8);
        // An eight-day-old record whose file exists; both are to be removed.
        store.save(new FileRecord("http://old", oldFile.getAbsolutePath(), eightDaysAgo, ""));

        // Creating a FileBox is what starts the sync; the instance itself is not kept.
        FileBoxProvider.INSTANCE.create(context, FileBoxConfig.Companion.createDefault());

        // The sync runs in the background, so the test polls every 20 ms for up to 10 seconds. It
        // stops once the store holds at most one record and both files are gone, and the asserts
        // below then report whatever still differs.
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline
                && (store.getRecords().blockingGet().size() > 1 || oldFile.exists() || strayFile.exists())) {
            Thread.sleep(20);
        }
        assertEquals(List.of(grass), store.getRecords().blockingGet());
        assertFalse(oldFile.exists());
        assertFalse(strayFile.exists());
        assertTrue(new File(grass.getFilePath()).exists());
        assertTrue(landingFile.exists());
    }

    /**
     * Blocks on the last event and casts it, so a failed download surfaces as a
     * ClassCastException.
     */
    private static FileRecord download(FileBox fileBox, String path) {
        FileBoxResponse response = fileBox.get(new FileBoxRequest(LocalContentServer.baseUrl() + path)).blockingLast();
        return ((FileBoxResponse.Completed) response).getRecord();
    }
}
