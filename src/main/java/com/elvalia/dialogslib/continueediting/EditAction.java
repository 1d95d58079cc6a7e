/*
 * Enumerates seventeen edit actions; all() returns them in declaration order as a fresh array on
 * each call, so callers may modify the result without affecting other callers.
 */
package com.elvalia.dialogslib.continueediting;

public enum EditAction {
    CROP,
    BACKGROUND,
    CONTRAST,
    MIRROR,
    SEGMENT,
    SKETCH,
    BLUR,
    BRIGHTNESS,
    SHAPE,
    STICKER,
    FX,
    TEXT,
    SQUARE,
    SCRAPBOOK,
    DOUBLE_EXPOSURE,
    MAGIC,
    PIP;

    public static final EditAction[] all() {
        return new EditAction[] {
                CROP, BACKGROUND, CONTRAST,
                MIRROR, SEGMENT, SKETCH, BLUR, BRIGHTNESS, SHAPE,
                STICKER, FX, TEXT, SQUARE, SCRAPBOOK, DOUBLE_EXPOSURE, MAGIC, PIP
        };
    }
}
