/*
 * Decodes picture files into bitmaps whose longest side fits a limit, and fetches a list of mask
 * files over HTTP into a folder under FaceCameraActivity.basePath. loadBitmap reads the picture's
 * bounds first, then decodes at a power-of-two sample and scales whatever is still too large.
 * downloadMasks works on a new thread: download fetches the list through a ".part" file that is
 * renamed into place, readLines turns it into trimmed names, and each name is fetched with the
 * same download call. Results go back to the caller through a Handler on the main looper.
 */
package mask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.elvalia.facearlib.FaceCameraActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the pictures the face camera and the makeup screens work on, scaled down to a size, and
 * downloads the face camera's online masks.
 */
public class BitmapLoader {

    /**
     * Both methods are posted to the same main-thread Handler in the order the worker reaches
     * them, so every onFileReady of a run comes before its onFinished.
     */
    public interface DownloadCallback {
        void onFinished();

        void onFileReady(String path);
    }

    /**
     * Decodes the picture at path with its longest side at most maxSize: a power-of-two sample
     * first, then scaled down to fit; a smaller picture keeps its size. Null when it cannot be
     * decoded.
     */
    public static Bitmap loadBitmap(String path, int maxSize) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the bounds are read here, so no pixel memory is allocated; a file the decoder
        // cannot read leaves the width or height not positive, and the check below returns null.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The decoded bitmap is mutable; when it already fits, it is returned as it is.
        options.inMutable = true;
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= maxSize) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;

        longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= maxSize) return bitmap;
        // Continuing the example, scale = 1024/2000 = 0.512, which gives 1024x768.
        float scale = (float) maxSize / longest;
        // The Math.max(1, …) keeps a very thin picture from rounding to zero: a 5000x2 picture at
        // 1024 gives a height of 2 × 0.2048 = 0.41, which rounds to 0 and is raised to 1.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        // createScaledBitmap can return the same object when the size does not change, so only a
        // separate intermediate bitmap is recycled.
        if (scaled != bitmap) bitmap.recycle();
        return scaled;
    }

    /**
     * Downloads the mask list at dataUrl (one file a line, named relative to the list's folder)
     * into the face camera's folder (FaceCameraActivity.basePath) under folder, then each listed
     * file that is not there yet. Runs on its
     * own thread; onFileReady is told each file that is there, onFinished once at the end (also
     * when the list cannot be had), both on the main thread.
     */
    public static void downloadMasks(Context context, final String dataUrl, String folder, final DownloadCallback callback) {
        // The path is built by joining strings, so the separator between basePath and folder has
        // to come from one of them.
        final File dir = new File(FaceCameraActivity.basePath + folder);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    dir.mkdirs();
                    File list = new File(dir, "list.txt");
                    // The list is fetched on every call, while the files it names are fetched only
                    // when they are missing.
                    download(dataUrl, list);
                    // Keeps everything up to and including the last slash. A list URL ending in
                    // "/masks/list.txt" gives a base ending in "/masks/", and each name is
                    // appended to it.
                    String base = dataUrl.substring(0, dataUrl.lastIndexOf('/') + 1);
                    for (String name : readLines(list)) {
                        final File file = new File(dir, name);
                        // Names such as "../x" that resolve outside dir are skipped. Adding the
                        // separator stops a sibling folder whose name only begins with dir's name
                        // from passing the prefix test.
                        if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) continue;
                        if (!file.exists()) {
                            // A name may contain subfolders, and these are created before the
                            // download.
                            file.getParentFile().mkdirs();
                            download(base + name, file);
                        }
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFileReady(file.getPath());
                            }
                        });
                    }
                } catch (IOException e) {
                    // An IOException at any point stops the remaining names. Files already
                    // reported stay reported, and onFinished is still posted below.
                    Log.e("BitmapLoader", "masks not downloaded: " + dataUrl, e);
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinished();
                    }
                });
            }
        }).start();
    }

    /**
     * Returns the non-blank lines in file order, trimmed, with duplicates kept. The file is read
     * with the platform's default charset.
     */
    static List<String> readLines(File file) throws IOException {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) lines.add(line.trim());
            }
        }
        return lines;
    }

    /** Writes the answer to url into file; a failed answer leaves no file. */
    static void download(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The two 15-second limits apply to connecting and to each read.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        // Writing goes to a sibling ".part" file, so a failed or cut-off transfer never leaves a
        // file under the final name, which downloadMasks would later take as present because it
        // only checks file.exists().
        File part = new File(file.getPath() + ".part");
        try {
            // Only a 200 answer is accepted, and any other code becomes an IOException.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
            }
            if (!part.renameTo(file)) throw new IOException("cannot write " + file);
        } finally {
            // After a successful rename the ".part" file no longer exists, so this delete removes
            // something only when the download failed.
            part.delete();
            connection.disconnect();
        }
    }
}
