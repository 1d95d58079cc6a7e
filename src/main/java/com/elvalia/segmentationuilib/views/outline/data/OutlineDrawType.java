/*
 * Four plain constants, COLOR, DASH, SHAPE and TEXT, with no fields or methods.
 */
package com.elvalia.segmentationuilib.views.outline.data;

public enum OutlineDrawType {
    COLOR,
    DASH,
    SHAPE,
    TEXT
}
