/*
 * Three plain constants, NONE, MAIN and EDIT, whose ordinal() values run 0 to 2.
 */
package com.elvalia.segmentationuilib.views.outline.data;

public enum OutlineViewType {
    NONE,
    MAIN,
    EDIT
}
