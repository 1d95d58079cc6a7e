/*
 * Declares the callbacks for a background being selected or cleared.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselection;

public interface BackgroundSelectionListener {
    void onBackgroundSelected();
    void onBackgroundCleared();
}
