/*
 * Hands out sequential int ids through one shared instance: nextId returns the static counter,
 * starting at 0, then increments it.
 */
package com.elvalia.texteditorlib.sticker;

public final class IdGenerator {

    public static final IdGenerator instance;
    public static int counter;

    static {
        final IdGenerator idGenerator = new IdGenerator();
        instance = idGenerator;
        counter = 0;
    }

    public final int nextId() {
        int ret = counter;
        counter = ret + 1;
        return ret;
    }
}
