/*
 * Immutable wrapper around one float rotation value, compared and hashed by that value alone.
 */
package com.elvalia.texteditorlib.sticker;

public final class Rotate {

    public final float rotate;

    public Rotate(float rotate) {
        this.rotate = rotate;
    }

    public final float getRotate() {
        return rotate;
    }


    @Override
    public String toString() {
        return "Rotate(rotate=" + this.rotate + ')';
    }


    @Override
    public int hashCode() {
        return Float.hashCode(this.rotate);
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rotate)) {
            return false;
        }
        // Float.compare makes two NaN values equal and keeps 0.0 apart from -0.0, matching
        // Float.hashCode.
        return Float.compare(this.rotate, ((Rotate) other).rotate) == 0;
    }
}
