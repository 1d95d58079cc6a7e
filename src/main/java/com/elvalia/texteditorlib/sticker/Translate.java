/*
 * Immutable pair of x and y move amounts, compared and hashed by value.
 */
package com.elvalia.texteditorlib.sticker;

public final class Translate {

    public final float moveX;

    public final float moveY;

    public Translate(float moveX, float moveY) {
        this.moveX = moveX;
        this.moveY = moveY;
    }

    public final float getMoveX() {
        return moveX;
    }

    public final float getMoveY() {
        return moveY;
    }


    @Override
    public String toString() {
        return "Translate(moveX=" + this.moveX + ", moveY=" + this.moveY + ')';
    }


    @Override
    public int hashCode() {
        // Multiplying the x hash by 31 keeps order significant, so Translate(1, 2) and
        // Translate(2, 1) normally hash apart.
        return (Float.hashCode(this.moveX) * 31) + Float.hashCode(this.moveY);
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Translate)) {
            return false;
        }
        Translate translate = (Translate) other;
        // Both axes must match under Float.compare, so NaN equals NaN while 0.0 and -0.0 differ.
        return Float.compare(this.moveX, translate.moveX) == 0 && Float.compare(this.moveY, translate.moveY) == 0;
    }
}
