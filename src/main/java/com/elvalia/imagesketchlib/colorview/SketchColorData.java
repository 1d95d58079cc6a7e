package com.elvalia.imagesketchlib.colorview;

import java.util.List;

/**
 * One palette entry: a single colour (firstColor), a pair (firstColor, secondColor) or a gradient
 * (stop list), as its type says.
 */
public final class SketchColorData {
    private final String firstColor;
    /**
     * May be null. The renderer then draws the second lines in firstColor.
     */
    private final String secondColor;
    /**
     * Read only when the type is COLOR_SINGLE_GRADIENT. If that list is null or empty, the
     * renderer falls back to firstColor.
     */
    private final List<String> gradientColors;
    private final SketchColorType colorType;

    public SketchColorData(String firstColor, String secondColor, List<String> gradientColors, SketchColorType colorType) {
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.gradientColors = gradientColors;
        this.colorType = colorType;
    }

    public String getFirstColor() {
        return firstColor;
    }

    public String getSecondColor() {
        return secondColor;
    }

    public List<String> getGradientColors() {
        return gradientColors;
    }

    public SketchColorType getColorType() {
        return colorType;
    }
}
