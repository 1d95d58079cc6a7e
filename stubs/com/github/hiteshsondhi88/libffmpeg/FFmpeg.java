// Plain stand-in for the FFmpeg Android library (com.github.hiteshsondhi88.libffmpeg; its ffmpeg binary cannot run on
// this host): loading the binary succeeds at once with nothing to load; a command runs no ffmpeg and ends failed
// ("ffmpeg not available"), as the library reports a command that fails: start, failure, finish. One command at a time.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

public class FFmpeg {
    private static FFmpeg instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean running;

    public static FFmpeg getInstance(Context context) {
        if (instance == null) instance = new FFmpeg();
        return instance;
    }

    /** Loads the binary: the handler hears start, success and finish on the main thread. */
    public void loadBinary(final g handler) throws FFmpegNotSupportedException {
        // Never throws here; the library throws FFmpegNotSupportedException on an unsupported CPU.
        main.post(new Runnable() {
            @Override
            public void run() {
                handler.b();
                handler.d();
                handler.a();
            }
        });
    }

    /** Runs a command: the handler hears start, failure and finish on the main thread. */
    public void execute(String[] command, final c_2 handler) throws FFmpegCommandAlreadyRunningException {
        // An empty command is accepted here; the library throws IllegalArgumentException.
        if (running) throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running, you are only allowed to run single command at a time");
        running = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                handler.b();
                handler.a("ffmpeg not available");
                running = false;
                handler.a();
            }
        });
    }
}
