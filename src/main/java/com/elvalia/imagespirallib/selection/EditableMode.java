/*
 * Edit modes a shape model can expose: colour editing or none.
 */
package com.elvalia.imagespirallib.selection;

public enum EditableMode {
    EDIT_COLOR,
    NONE
}
