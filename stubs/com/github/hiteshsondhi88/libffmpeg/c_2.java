// Plain stand-in (see FFmpeg): the handler of a command's run, under its obfuscated name.
package com.github.hiteshsondhi88.libffmpeg;

public interface c_2 {
    /** Finished. */
    void a();

    /** Started. */
    void b();

    /** Failed, with ffmpeg's output. */
    void a(String message);

    /** A line of progress. */
    void b(String message);

    /** Succeeded, with ffmpeg's output. */
    void c(String message);
}
