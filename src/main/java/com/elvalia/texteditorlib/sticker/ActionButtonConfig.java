/*
 * Immutable holder of two sizes, a stroke color and a stroke width for action buttons; equality,
 * hashing and toString all cover the four fields.
 */
package com.elvalia.texteditorlib.sticker;

public final class ActionButtonConfig {

    public final float buttonSize;

    public final float bitmapSize;

    public final int controlStrokeColor;

    public final float controlStrokeWidth;

    /**
     * Stores the values as given without range checks, so zero, negative or NaN sizes are kept.
     */
    public ActionButtonConfig(float buttonSize, float bitmapSize, int controlStrokeColor, float controlStrokeWidth) {
        this.buttonSize = buttonSize;
        this.bitmapSize = bitmapSize;
        this.controlStrokeColor = controlStrokeColor;
        this.controlStrokeWidth = controlStrokeWidth;
    }

    public final float getBitmapSize() {
        return bitmapSize;
    }

    public final float getButtonSize() {
        return buttonSize;
    }

    public final int getControlStrokeColor() {
        return controlStrokeColor;
    }

    public final float getControlStrokeWidth() {
        return controlStrokeWidth;
    }


    @Override
    public String toString() {
        return "ActionButtonConfig(buttonSize=" + this.buttonSize + ", bitmapSize=" + this.bitmapSize + ", controlStrokeColor=" + this.controlStrokeColor + ", controlStrokeWidth=" + this.controlStrokeWidth + ')';
    }


    @Override
    public int hashCode() {
        // Folds the four field hashes in declaration order, multiplying the running total by 31
        // before each addition, so equal configs always hash alike.
        return (((((Float.hashCode(this.buttonSize) * 31) + Float.hashCode(this.bitmapSize)) * 31) + Integer.hashCode(this.controlStrokeColor)) * 31) + Float.hashCode(this.controlStrokeWidth);
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionButtonConfig)) {
            return false;
        }
        ActionButtonConfig actionButtonConfig = (ActionButtonConfig) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals in step with Float.hashCode.
        return Float.compare(this.buttonSize, actionButtonConfig.buttonSize) == 0 && Float.compare(this.bitmapSize, actionButtonConfig.bitmapSize) == 0 && this.controlStrokeColor == actionButtonConfig.controlStrokeColor && Float.compare(this.controlStrokeWidth, actionButtonConfig.controlStrokeWidth) == 0;
    }
}
