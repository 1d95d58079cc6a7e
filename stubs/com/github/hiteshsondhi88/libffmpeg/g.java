// Plain stand-in (see FFmpeg): the handler of loading the binary, under its obfuscated name.
package com.github.hiteshsondhi88.libffmpeg;

public interface g {
    /** Finished. */
    void a();

    /** Started. */
    void b();

    /** Failed: the binary cannot run here. */
    void c();

    /** Loaded. */
    void d();
}
