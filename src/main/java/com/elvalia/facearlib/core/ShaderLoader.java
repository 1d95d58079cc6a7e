/*
 * Reads a raw resource into a String so shader source can be loaded from resources.
 */
package com.elvalia.facearlib.core;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a shader's source text from a raw resource. */
public class ShaderLoader {
    public static String readRawResource(Context context, int resId) {
        // try-with-resources closes the stream on both the normal path and the error path.
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked, so callers do not have to declare it.
            throw new RuntimeException("Cannot read raw resource " + resId, e);
        }
    }
}
