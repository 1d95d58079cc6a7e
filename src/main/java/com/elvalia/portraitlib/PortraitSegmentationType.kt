package com.elvalia.portraitlib

/**
 * The portrait editor's modes; the overlay is the one EditorNavigator opens.
 */
enum class PortraitSegmentationType {
    /**
     * The only mode, so each when over this type has a single branch.
     */
    PORTRAIT_OVERLAY
}
