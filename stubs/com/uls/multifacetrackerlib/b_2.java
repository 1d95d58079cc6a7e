// Plain stand-in for the multi-face tracker library's tracker (com.uls.multifacetrackerlib, obfuscated as b_2; its
// native face model cannot be had): it is handed the engine, and with no face model running it finds no face in any
// slot.
package com.uls.multifacetrackerlib;

public class b_2 {
    private Object engine;

    /** Attaches the tracker to the activated engine. */
    public void a(Object engine) {
        this.engine = engine;
    }

    /** Whether face slot {@code face} of group {@code group} holds a tracked face. */
    public boolean a(int group, int face) {
        return false;
    }
}
