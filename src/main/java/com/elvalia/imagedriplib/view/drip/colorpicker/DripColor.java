package com.elvalia.imagedriplib.view.drip.colorpicker;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A drip colour: its id ("cl_93"...), the '#RRGGBB' stops of its gradient, the gradient's angle
 * and where the colour stands in the picker row (CENTER unless given).
 */
public final class DripColor {
    /**
     * The list is stored as passed in.
     */
    public final String colorId;
    public final List<String> colorList;
    public final int angle;
    public final DripColorType colorType;

    public DripColor(String colorId, List<String> colorList, int angle, DripColorType colorType) {
        this.colorId = colorId;
        this.colorList = colorList;
        // ColorPickerItem draws its swatch top-left to bottom-right whatever the angle.
        this.angle = angle;
        this.colorType = colorType;
    }

    // Bit 8 of mask puts the default type (CENTER) in place of colorType.
    public DripColor(String colorId, List<String> colorList, int angle, DripColorType colorType, int mask,
                     DefaultConstructorMarker marker) {
        // Any other mask bit is ignored, and marker is unused. Without that bit, colorType is kept
        // as given.
        this(colorId, colorList, angle, (mask & 8) != 0 ? DripColorType.CENTER : colorType);
    }

    public String getColorId() {
        return colorId;
    }

    public List<String> getColorList() {
        return colorList;
    }

    public int getAngle() {
        return angle;
    }
}
