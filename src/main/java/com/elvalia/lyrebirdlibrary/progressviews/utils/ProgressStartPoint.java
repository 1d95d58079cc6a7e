/*
 * Defines four start points, each exposing a fixed integer through getValue or value.
 */
package com.elvalia.lyrebirdlibrary.progressviews.utils;

public enum ProgressStartPoint {
    DEFAULT(-90),
    LEFT(180),
    RIGHT(0),
    BOTTOM(90);

    public int value;

    ProgressStartPoint(int i) {
        value = i;
    }

    public int getValue() {
        return value;
    }
}
