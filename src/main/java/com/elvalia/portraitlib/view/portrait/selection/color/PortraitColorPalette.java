/*
 * Holds a fixed, ordered catalogue of PortraitColor entries, built once when the class is
 * initialized and handed out through getColors. ColorOptionFactory walks that list to build picker
 * items in the same order. Each entry pairs two PortraitGradient values, and each gradient is
 * given a list of hex color strings in "#rrggbb" form plus an integer. The list is a single static
 * object shared by every caller, so an entry's position in the literal is its position in the
 * factory's output. Any change to the list's contents is seen everywhere afterwards. Nothing here
 * filters, sorts or copies the entries.
 */
package com.elvalia.portraitlib.view.portrait.selection.color;

import com.elvalia.portraitlib.view.portrait.zalvevex.PortraitColor;
import com.elvalia.portraitlib.view.portrait.zalvevex.PortraitGradient;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.CollectionsKt;

/**
 * Both the singleton field and getColors lead to the same data, because the list lives in a static
 * field rather than an instance field. Any instance of this class, including one made through the
 * implicit public constructor, returns the very same list from getColors. The class is final and
 * declares no constructor or instance fields, so it carries no per-instance state.
 */
public final class PortraitColorPalette {

    /**
     * Static initializers run in textual order, so this field is set before colors, and while this
     * instance is being constructed colors is still null. That causes no trouble only because the
     * implicit constructor does nothing; a constructor that read colors would see null. By the
     * time any caller reaches getColors, class initialization has finished and colors is
     * populated.
     */
    public static final PortraitColorPalette instance = new PortraitColorPalette();

    /**
     * The reference is final but the list is mutable: wrapping the fixed-size Arrays.asList result
     * in a new ArrayList gives a resizable list, so add, remove and set succeed and change what
     * every later getColors and createOptions call sees. Each PortraitColor takes two gradients,
     * and each gradient gets a Kotlin arrayListOf of two or three hex strings plus an integer that
     * is 0, 45, 90 or 225 in this list. A single flat color is written as one string repeated
     * twice, so every gradient list has at least two entries. Hex strings mix upper and lower
     * case, for example "#EC5252" and "#ffffff", and nothing here normalizes them.
     */
    public static final ArrayList<PortraitColor> colors = new ArrayList<>(Arrays.asList(
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 45),
                    new PortraitGradient(CollectionsKt.arrayListOf("#8af4f7", "#7b64f2", "#d628f3"), 45)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 45),
                    new PortraitGradient(CollectionsKt.arrayListOf("#76e9d6", "#9faee6"), 45)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 45),
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffce9f", "#ff849c"), 45)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#EC5252", "#EC5252"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#C84646", "#C84646"), 0)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ECE452", "#ECE452"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#C0B943", "#C0B943"), 0)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#C352EC", "#C352EC"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#A144C3", "#A144C3"), 0)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#EC52D7", "#EC52D7"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#A43695", "#A43695"), 0)
            ),

            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 45),
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffba00", "#fd644f"), 45)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 45),
                    new PortraitGradient(CollectionsKt.arrayListOf("#d3fbfb", "#fbdd97"), 45)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 45),
                    new PortraitGradient(CollectionsKt.arrayListOf("#71bfbc", "#216383"), 45)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#e4eeff", "#f1e8ec"), 45),
                    new PortraitGradient(CollectionsKt.arrayListOf("#000000", "#000000"), 45)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#fffbd5", "#b20a2c"), 45)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#feb982", "#fe6de6"), 90)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#9df3f0", "#4bcec6"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffd2ff", "#f1cfcd"), 90)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#6bead5", "#8d89e7"), 225)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#FFFFFF", "#FFFFFF"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#D1D1D1", "#D1D1D1"), 0)
            ),

            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#fa72c1", "#7530e3"), 45),
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 45)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#12d6df", "#f70fff"), 45),
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 45)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#c2e9fb", "#a1c4fd"), 45),
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 45)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#43ea80", "#38f8d4"), 45),
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 45)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#9afcc2", "#f5f588"), 45),
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 45)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#dbddd7", "#cf436b", "#1f1828"), 45),
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 45)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#00f2fe"), 45),
                    new PortraitGradient(CollectionsKt.arrayListOf("#428cdf", "#428cdf"), 45)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#f7f976", "#fba980"), 45),
                    new PortraitGradient(CollectionsKt.arrayListOf("#ff633b", "#ff633b"), 45)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffe8ce", "#f4916e"), 45),
                    new PortraitGradient(CollectionsKt.arrayListOf("#dd6666", "#dd6666"), 45)
            ),

            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#e9a5a5", "#b8c1c0", "#65c0e0"), 45),
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffee00", "#ffee00"), 45)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#e8dce9", "#fbcdf1"), 45),
                    new PortraitGradient(CollectionsKt.arrayListOf("#b77ae4", "#b77ae4"), 45)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#747b82", "#1e2225"), 45),
                    new PortraitGradient(CollectionsKt.arrayListOf("#19fff4", "#aeffae"), 45)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#fdfbfb", "#ebedee"), 45),
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffd900", "#ffd900"), 45)
            ),

            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#2196F3", "#2196F3"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#1B7CC8", "#1B7CC8"), 0)
            ),
            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#FF5722", "#FF5722"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#BE441D", "#BE441D"), 0)
            ),

            new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#E91E63", "#E91E63"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#CC1855", "#CC1855"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#542EFF", "#542EFF"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#381BB7", "#381BB7"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#5AF894", "#5AF894"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#42B96E", "#42B96E"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#282828", "#282828"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#191818", "#191818"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#797979", "#797979"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#585858", "#585858"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#f26c4f", "#f26c4f"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#BE5139", "#BE5139"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#f68e56", "#f68e56"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#B0643B", "#B0643B"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#fbaf5d", "#fbaf5d"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#BA8348", "#BA8348"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#fff568", "#fff568"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#B2AB4F", "#B2AB4F"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#acd373", "#acd373"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#738E4B", "#738E4B"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#7cc576", "#7cc576"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#629E5D", "#629E5D"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#3cb878", "#3cb878"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#30905E", "#30905E"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#1cbbb4", "#1cbbb4"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#148782", "#148782"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#5674b9", "#5674b9"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#3C5286", "#3C5286"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#241868", "#241868"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#92c41b", "#92c41b"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#aa2025", "#aa2025"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#d22ffa", "#d22ffa"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#23c7e1", "#23c7e1"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#f5989d", "#f5989d"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#9d44d9", "#9d44d9"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#de137f", "#de137f"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#fac621", "#fac621"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#d22ffa", "#d22ffa"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#23c7e1", "#23c7e1"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#f5989d", "#f5989d"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#00f2fe", "#00f2fe"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#2c1e84", "#2c1e84"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#c3fa00", "#c3fa00"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#290032", "#290032"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffd900", "#ffd900"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#000000", "#000000"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#fcbcd9", "#fcbcd9"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#5a0243", "#5a0243"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#f6ff00", "#f6ff00"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#9e005d", "#9e005d"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#c1e5ec", "#c1e5ec"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#da5c93", "#da5c93"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffe7cd", "#ffe7cd"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#3ec820", "#3ec820"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#e8a4a4", "#e8a4a4"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#f6ff00", "#f6ff00"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#fbcdf1", "#fbcdf1"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#a76cd9", "#a76cd9"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ff619f", "#ff619f"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#b2fffb", "#b2fffb"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#fe2495", "#fe2495"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#f6ff00", "#f6ff00"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffc800", "#ffc800"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#fff799", "#fff799"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#efe6dd", "#efe6dd"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#000000", "#000000"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#e6e6ea", "#e6e6ea"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#fed766", "#fed766"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#eff1f3", "#eff1f3"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#dbd3d8", "#dbd3d8"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#ebebeb", "#ebebeb"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#59c3c3", "#59c3c3"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#707070", "#707070"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffffff", "#ffffff"), 0)
            ), new PortraitColor(
                    new PortraitGradient(CollectionsKt.arrayListOf("#000000", "#000000"), 0),
                    new PortraitGradient(CollectionsKt.arrayListOf("#ffd900", "#ffd900"), 0)
            )


    ));

    /**
     * Returns the static list itself rather than a copy, so the caller shares it with every other
     * caller; ColorOptionFactory only reads it, iterating from first to last. Entries are not
     * deduplicated. The same two hex strings can appear in separate entries with their order
     * inside the pair swapped, for example "#ffffff" and "#d22ffa" one way and then the reverse,
     * and each becomes its own picker item.
     */
    public ArrayList<PortraitColor> getColors() {
        // Once class initialization has finished, this is never null, even when called through a
        // separately constructed instance, because the field is static and assigned during that
        // initialization.
        return colors;
    }
}
