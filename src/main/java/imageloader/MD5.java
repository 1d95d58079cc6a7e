/*
 * Hashes a file's contents with MD5, streaming them through an 8 KB buffer so a large file is
 * never read whole into memory.
 */
package imageloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The MD5 digest of a file's bytes, as 32 lower-case hex digits; null when the file cannot be read. */
public final class MD5 {
    private MD5() {
    }

    public static String calculateMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // The mask b & 0xff turns the signed byte into 0..255, so byte -1 prints as ff,
                // and the 02 width keeps the leading zero, so byte 10 prints as 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            // An unreadable file and a missing MD5 provider both end in null, so callers must
            // check for it.
            return null;
        }
    }
}
