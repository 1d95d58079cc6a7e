/*
 * Defines two line orientations, each exposing a fixed integer through getValue or value.
 */
package com.elvalia.lyrebirdlibrary.progressviews.utils;

public enum ProgressLineOrientation {
    HORIZONTAL(0),
    VERTICAL(1);


    public int value;

     ProgressLineOrientation(int i) {
        value = i;
    }

    public int getValue() {
        return value;
    }
}
