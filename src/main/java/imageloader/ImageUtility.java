package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Files of downloaded content (configs) in the app's folders, and photos decoded at a bounded size. */
public final class ImageUtility {
    private ImageUtility() {
    }

    /** Told on the main thread where a downloaded file was saved, or that the download failed. */
    public interface StickerJSONDownloadListener {
        void onStickerJSONDownloaded(String path);

        void onStickerJSONDownloadFailed();
    }

    /** The folder [folderName] under [parent] in the app's files, made if missing. */
    public static File getDirectory(Context context, String parent, String folderName) {
        // parent and folderName are joined without a separator, so a non-empty parent has to end
        // with '/'. For example, "" + "configs" gives files/configs.
        File dir = new File(context.getFilesDir(), parent + folderName);
        dir.mkdirs();
        return dir;
    }

    /**
     * Downloads [url] in the background into the folder [folderName] under the file name the URL ends with, and
     * tells [listener] on the main thread.
     */
    public static void downloadJSON(Context context, final String url, String folderName,
                                    final StickerJSONDownloadListener listener) {
        final File file = new File(getDirectory(context, "", folderName), Uri.parse(url).getLastPathSegment());
        // Posts to the main looper, so the listener is always called on the main thread, whatever
        // thread called downloadJSON.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                // try-with-resources closes the response on every path. IllegalArgumentException
                // comes from a URL that Request.Builder rejects.
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    // A reply that isn't 2xx saves nothing and is reported as a failure.
                    if (response.isSuccessful()) {
                        // Written to a .part file first, so only a complete download gets the real
                        // name through the rename.
                        File part = new File(file.getPath() + ".part");
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                            byte[] buffer = new byte[8192];
                            int read;
                            // read returns -1 at end of stream; with a non-empty buffer it blocks
                            // rather than return 0.
                            while ((read = in.read(buffer)) > 0) {
                                out.write(buffer, 0, read);
                            }
                        }
                        // A failed rename counts as a failed download.
                        saved = part.renameTo(file);
                    }
                } catch (IOException | IllegalArgumentException e) {
                    saved = false;
                }
                // Copied into a final local so the inner Runnable can read it.
                final boolean downloaded = saved;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (downloaded) {
                            listener.onStickerJSONDownloaded(file.getAbsolutePath());
                        } else {
                            listener.onStickerJSONDownloadFailed();
                        }
                    }
                });
            }
        }).start();
    }

    /** The photo at [path] decoded with its longer side at most [maxSize] (halving while larger); null if unreadable. */
    public static Bitmap decodeBitmapFromFile(String path, int maxSize) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Without a size from the bounds pass, the file is not a readable image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample until the longer side fits. With 4000 px and maxSize 1024, this gives
        // sample 4 (1000 px). A maxSize of 0 or less keeps sample 1.
        while (maxSize > 0 && Math.max(options.outWidth, options.outHeight) / sample > maxSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // inMutable gives a bitmap that can be drawn on.
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A bitmap that already fits, or any bitmap when maxSize is 0 or less, is returned as
        // decoded.
        if (bitmap == null || maxSize <= 0 || Math.max(bitmap.getWidth(), bitmap.getHeight()) <= maxSize) {
            return bitmap;
        }
        // Scales the longer side to maxSize: a decoded 1500 x 1000 with maxSize 1200 gives scale
        // 0.8, so 1200 x 800.
        float scale = (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
