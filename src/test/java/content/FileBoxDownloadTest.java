/*
 * Checks FileBox against the local content server. A first request streams Started, progress and
 * Completed, and writes bytes identical to the server's file. A second request is answered from
 * the cache with that same Completed alone, and a box with zero time-to-live fetches the file
 * again. A batch with one missing file ends in an Error for that URL and yields no Completed.
 */
package content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.elvalia.filebox.core.FileBox;
import com.elvalia.filebox.core.FileBoxConfig;
import com.elvalia.filebox.core.FileBoxProvider;
import com.elvalia.filebox.core.FileBoxRequest;
import com.elvalia.filebox.core.FileBoxResponse;
import com.elvalia.filebox.core.FileRequest;
import contentserver.ContentServer;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A file downloaded through FileBox from the local content server.
 */
@RunWith(RobolectricTestRunner.class)
public class FileBoxDownloadTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Calling baseUrl in the field initializer starts the server before any request is built.
     */
    private final String url = LocalContentServer.baseUrl() + "/segmentation_background/bg_sky.png";

    @Test
    public void downloadsWithProgressThenServesFromCacheUntilExpired() throws Exception {
        FileBox fileBox = FileBoxProvider.INSTANCE.create(context, FileBoxConfig.Companion.createDefault());

        List<FileBoxResponse> first = fileBox.get(new FileBoxRequest(url)).toList().blockingGet();
        assertTrue(first.get(0) instanceof FileBoxResponse.Started);
        // The event before last is the final Downloading at full progress; a delta of zero demands
        // exactly 1.
        assertEquals(1f, ((FileBoxResponse.Downloading) first.get(first.size() - 2)).getProgress(), 0f);
        FileBoxResponse.Completed completed = (FileBoxResponse.Completed) first.get(first.size() - 1);
        assertArrayEquals(
                Files.readAllBytes(new File(ContentServer.defaultRoot(), "segmentation_background/bg_sky.png").toPath()),
                Files.readAllBytes(new File(completed.getRecord().getFilePath()).toPath()));

        List<FileBoxResponse> second = fileBox.get(new FileBoxRequest(url)).toList().blockingGet();
        // A cache hit is exactly one event equal to the earlier Completed, with no Started or
        // progress.
        assertEquals(List.of(completed), second);

        // The pause lets the refetched record's millisecond timestamp come out strictly greater
        // than the first.
        Thread.sleep(5);
        FileBox expiringFileBox = FileBoxProvider.INSTANCE.create(
                context, new FileBoxConfig.Builder().setTimeToLive(0).build());
        List<FileBoxResponse> third = expiringFileBox.get(new FileBoxRequest(url)).toList().blockingGet();
        assertTrue(third.get(0) instanceof FileBoxResponse.Started);
        FileBoxResponse.Completed refetched = (FileBoxResponse.Completed) third.get(third.size() - 1);
        assertTrue(refetched.getRecord().getTimestamp() > completed.getRecord().getTimestamp());
    }

    @Test
    public void failedDownloadEndsWithItsError() {
        FileBox fileBox = FileBoxProvider.INSTANCE.create(context, FileBoxConfig.Companion.createDefault());
        String missing = LocalContentServer.baseUrl() + "/segmentation_background/missing.png";
        // A batch of two files: one that exists and one that does not.
        FileBoxRequest request = new FileBoxRequest(List.of(new FileRequest(url), new FileRequest(missing)));

        List<FileBoxResponse> responses = fileBox.get(request).toList().blockingGet();

        FileBoxResponse.Error error = (FileBoxResponse.Error) responses.get(responses.size() - 1);
        assertEquals(missing, error.getRecord().getUrl());
        assertTrue(error.getThrowable() instanceof IOException);
        // When the batch fails, even the file that did download gives no Completed.
        assertTrue(responses.stream().noneMatch(response -> response instanceof FileBoxResponse.Completed));
    }
}
