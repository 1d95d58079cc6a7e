/*
 * Holds 24 two-color gradient models and a default gradient, all built once when the class loads
 * and shared through the single instance. Each model takes an Android GradientDrawable
 * orientation, a start and an end color parsed from hex, and a label. The orientations used are
 * TOP_BOTTOM, LEFT_RIGHT, TL_BR and TR_BL. BackgroundSelectionItems takes its gradient entry from
 * getDefaultGradient.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class GradientPalette {
    /**
     * The getters are instance methods, so callers reach the static data through this object.
     */
    public static final GradientPalette instance = new GradientPalette();

    /**
     * Labels run G1 to G24 in array order, so index i carries "G" + (i + 1). For example,
     * gradients[4] is "G5", a LEFT_RIGHT blend from #9df3f0 to #4bcec6. Color.parseColor accepts
     * forms such as #RRGGBB and #AARRGGBB and throws IllegalArgumentException on anything it
     * cannot parse. Because this runs in static initialization, one bad string makes the first use
     * of the class fail with ExceptionInInitializerError.
     */
    public static final GradientModel[] gradients = {
            new GradientModel(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#e5f7a3"), Color.parseColor("#7bf7f7"), "G1"),
            new GradientModel(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#87b8d9"), Color.parseColor("#f0cbed"), "G2"),
            new GradientModel(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#6bead5"), Color.parseColor("#8d89e7"), "G3"),
            new GradientModel(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#ffd2ff"), Color.parseColor("#f1cfcd"), "G4"),
            new GradientModel(GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#9df3f0"), Color.parseColor("#4bcec6"), "G5"),
            new GradientModel(GradientDrawable.Orientation.TL_BR, Color.parseColor("#feb982"), Color.parseColor("#fe6de6"), "G6"),
            new GradientModel(GradientDrawable.Orientation.TL_BR, Color.parseColor("#ceffbd"), Color.parseColor("#ffaebd"), "G7"),
            new GradientModel(GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#ff7694"), Color.parseColor("#ff9a8c"), "G8"),
            new GradientModel(GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#fe7194"), Color.parseColor("#ffd241"), "G9"),
            new GradientModel(GradientDrawable.Orientation.TL_BR, Color.parseColor("#16b3bc"), Color.parseColor("#cef284"), "G10"),
            new GradientModel(GradientDrawable.Orientation.TL_BR, Color.parseColor("#1ac7e7"), Color.parseColor("#3949d2"), "G11"),
            new GradientModel(GradientDrawable.Orientation.TL_BR, Color.parseColor("#ffa242"), Color.parseColor("#ff4c83"), "G12"),
            new GradientModel(GradientDrawable.Orientation.TL_BR, Color.parseColor("#fec311"), Color.parseColor("#ff18c0"), "G13"),
            new GradientModel(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#31dbff"), Color.parseColor("#ff6153"), "G14"),
            new GradientModel(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#42c24b"), Color.parseColor("#003d8d"), "G15"),
            new GradientModel(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#0049bc"), Color.parseColor("#f85d63"), "G16"),
            new GradientModel(GradientDrawable.Orientation.TR_BL, Color.parseColor("#4a23f8"), Color.parseColor("#9cefe7"), "G17"),
            new GradientModel(GradientDrawable.Orientation.TR_BL, Color.parseColor("#6c86ff"), Color.parseColor("#d699d2"), "G18"),
            new GradientModel(GradientDrawable.Orientation.TR_BL, Color.parseColor("#de3def"), Color.parseColor("#d2b8d3"), "G19"),
            new GradientModel(GradientDrawable.Orientation.TL_BR, Color.parseColor("#4cd28d"), Color.parseColor("#ff56d0"), "G20"),
            new GradientModel(GradientDrawable.Orientation.TL_BR, Color.parseColor("#4ad18c"), Color.parseColor("#c973b0"), "G21"),
            new GradientModel(GradientDrawable.Orientation.TL_BR, Color.parseColor("#8a78ee"), Color.parseColor("#f4f6b4"), "G22"),
            new GradientModel(GradientDrawable.Orientation.TL_BR, Color.parseColor("#6350f9"), Color.parseColor("#91d5c8"), "G23"),
            new GradientModel(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#6bced4"), Color.parseColor("#ffaa69"), "G24")
    };

    /**
     * Repeats G1's orientation, colors and label in a new object. It matches gradients[0] in
     * content but is not the same instance, so an identity (==) comparison between them is false.
     */
    public static final GradientModel defaultGradient = new GradientModel(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#e5f7a3"), Color.parseColor("#7bf7f7"), "G1");

    /**
     * Returns the static array itself, not a copy, so a caller that assigns an element changes it
     * for every other caller.
     */
    public final GradientModel[] getGradients() {
        return gradients;
    }

    /**
     * Always returns the same default object, so every caller shares one instance.
     */
    public final GradientModel getDefaultGradient() {
        return defaultGradient;
    }
}
