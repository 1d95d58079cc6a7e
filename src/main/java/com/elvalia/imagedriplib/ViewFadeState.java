/*
 * Enumerates two fade states, FADED_IN and FADED_OUT, with no extra data.
 */
package com.elvalia.imagedriplib;

public enum ViewFadeState {
    FADED_IN,
    FADED_OUT;
    private ViewFadeState() {
    }
}
