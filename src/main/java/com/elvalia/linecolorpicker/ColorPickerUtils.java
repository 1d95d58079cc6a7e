/*
 * Empty final class with no fields, methods or constructors.
 */
package com.elvalia.linecolorpicker;

public final class ColorPickerUtils {
}
