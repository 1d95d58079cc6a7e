/*
 * Defines three double-tap states: IDLE, FIT and ZOOMED.
 */
package com.elvalia.imagefitlib.backgroundview;

public enum DoubleTapStatus {
    IDLE,
    FIT,
    ZOOMED
}
