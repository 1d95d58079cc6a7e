/*
 * Enumerates two touch states, TOUCH and IDLE, with no extra data.
 */
package com.elvalia.imagedriplib;

public enum DripViewTouchingState {
    TOUCH,
    IDLE;
    private DripViewTouchingState() {
    }
}
