/*
 * Defines two enum constants, PORTRAIT_OVERLAY and PORTRAIT_BACKGROUND, and nothing else.
 */
package com.elvalia.portraitlib.util.onboarding;

public enum OnBoardType {
    PORTRAIT_OVERLAY, PORTRAIT_BACKGROUND
}
