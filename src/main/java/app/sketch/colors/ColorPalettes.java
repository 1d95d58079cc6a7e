/*
 * Builds four fixed color palettes once, in the class's static initializer, and hands them out
 * either through the public static fields or through getters on a shared instance. Every palette
 * is an ArrayList of SketchColorData whose constructor takes, in order, a first color string, a
 * second color string, a list of color strings and a SketchColorType. Each entry fills only the
 * slots its type uses and passes null for the rest. The lists are created when the class is first
 * initialized and are never rebuilt, so all readers share the same list objects and see one
 * another's changes.
 */
package app.sketch.colors;

import com.elvalia.imagesketchlib.colorview.SketchColorData;
import com.elvalia.imagesketchlib.colorview.SketchColorType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Declares no constructor, so Java supplies a public no-argument one; every getter reads a static
 * field, so any instance returns the same four lists.
 */
public final class ColorPalettes {

    /**
     * Returns the shared mixedColors list itself, not a copy, so adding, removing or reordering
     * entries through this result changes what every later caller of this getter or reader of the
     * field sees.
     */
    public final ArrayList<SketchColorData> getMixedColors() {
        return mixedColors;
    }

    /**
     * Returns mainColors directly. extraColors was built as a separate list of separate
     * SketchColorData objects, so changing this list leaves extraColors unchanged even where the
     * two hold the same color strings.
     */
    public final ArrayList<SketchColorData> getMainColors() {
        return mainColors;
    }

    /**
     * Returns the ten-entry doubleColors list itself; as with the other getters, the caller gets
     * the shared list and not a copy.
     */
    public final ArrayList<SketchColorData> getDoubleColors() {
        return doubleColors;
    }

    /**
     * Returns extraColors itself; its order runs opposite to the tail of mainColors, so one index
     * does not point at the same color string in both lists.
     */
    public final ArrayList<SketchColorData> getExtraColors() {
        return extraColors;
    }

    /**
     * Single instance the class creates for itself; since the lists are static, any other instance
     * built elsewhere returns the same lists through the getters.
     */
    public static final ColorPalettes instance;

    /**
     * Thirty-seven entries: index 0 is COLOR_SINGLE, indices 1 to 5 are COLOR_SINGLE_GRADIENT, and
     * indices 6 to 36 are COLOR_SINGLE again.
     */
    public static final ArrayList<SketchColorData> mainColors;

    /**
     * Thirty entries, all COLOR_SINGLE, each built as its own SketchColorData object rather than
     * taken from mainColors.
     */
    public static final ArrayList<SketchColorData> extraColors;

    /**
     * Ten COLOR_DOUBLE entries; each sets both the first and the second color string and leaves
     * the list null.
     */
    public static final ArrayList<SketchColorData> doubleColors;

    /**
     * Eighteen entries of three kinds, kept in groups rather than interleaved: five COLOR_SINGLE,
     * then five COLOR_ONLY_TOP_GRADIENT, then eight COLOR_DOUBLE.
     */
    public static final ArrayList<SketchColorData> mixedColors;

    static {
        // Runs before any list is assigned; the implicit constructor touches none of the
        // still-null palette fields, so creating the instance first does not depend on the lists.
        instance = new ColorPalettes();

        // Index 0 and indices 6 to 36 pass one color string with a null second string and a null
        // list. The five gradient entries at indices 1 to 5 instead pass a null first string and a
        // list of stops: five stops each for indices 1 to 4 and four for index 5. In the shown
        // code only the SketchColorType tells these two shapes apart.
        mainColors = CollectionsKt.arrayListOf(
                        new SketchColorData[] {new SketchColorData("#ffffff", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData((String)null, (String)null, CollectionsKt.arrayListOf("#FAEFA5", "#E6C58F", "#FAB37D", "#E09082", "#FF9BEE"), SketchColorType.COLOR_SINGLE_GRADIENT),
                                                new SketchColorData((String)null, (String)null, CollectionsKt.arrayListOf("#A4FDE5", "#94E3B7", "#AFFABB", "#9FE394", "#D0FDA4"), SketchColorType.COLOR_SINGLE_GRADIENT),
                                                new SketchColorData((String)null, (String)null, CollectionsKt.arrayListOf("#818EFD", "#749DE3", "#8CD2FA", "#74D7E3", "#81FDE7"), SketchColorType.COLOR_SINGLE_GRADIENT),
                                                new SketchColorData((String)null, (String)null, CollectionsKt.arrayListOf("#FD839D", "#E376C4", "#ED8EFA", "#B976E3", "#AC83FD"), SketchColorType.COLOR_SINGLE_GRADIENT),
                                                new SketchColorData((String)null, (String)null, CollectionsKt.arrayListOf("#fdbf9c", "#d6f9d1", "#a7dbf7", "#e9a8f3"), SketchColorType.COLOR_SINGLE_GRADIENT),
                                                new SketchColorData("#a2a2a2", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#606060", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#000000", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#e4b6f4", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#eba6c2", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#a3e3ec", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#a3e6b1", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#ffd95e", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#edb05f", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#e37372", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#b491e1", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#f49ccc", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#5ecfed", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#b9d05c", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#ffe268", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#f3ab49", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#e96d6d", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#c870eb", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#ff99c1", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#99ebff", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#d2e82d", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#fff035", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#ffb758", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#ff6565", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#a76fec", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#f961b4", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#00c7fe", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#b8da2e", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#ffe303", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#fe9f1f", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#fe5454", (String)null, (List)null, SketchColorType.COLOR_SINGLE)});

        // Repeats, in reverse order, the strings of the COLOR_SINGLE entries at mainColors indices
        // 7 to 36, so extraColors index i matches mainColors index 36 minus i. For example, index
        // 0 holds the same string as mainColors index 36, and index 29 the same as mainColors
        // index 7. The singles at mainColors indices 0 and 6 and all five gradient entries are
        // left out. That is why this list has thirty entries against the thirty-one singles from
        // mainColors index 6 onward.
        extraColors = CollectionsKt.arrayListOf(
                        new SketchColorData[] {new SketchColorData("#fe5454", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#fe9f1f", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#ffe303", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#b8da2e", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#00c7fe", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#f961b4", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#a76fec", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#ff6565", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#ffb758", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#fff035", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#d2e82d", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#99ebff", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#ff99c1", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#c870eb", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#e96d6d", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#f3ab49", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#ffe268", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#b9d05c", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#5ecfed", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#f49ccc", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#b491e1", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#e37372", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#edb05f", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#ffd95e", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#a3e6b1", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#a3e3ec", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#eba6c2", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#e4b6f4", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#000000", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                    new SketchColorData("#606060", (String)null, (List)null, SketchColorType.COLOR_SINGLE)});

        // Within each pair the two strings differ. Several of these strings appear again as second
        // colors in the COLOR_DOUBLE part of mixedColors, but there they sit in new objects, so
        // the two lists share no entries.
        doubleColors = CollectionsKt.arrayListOf(
                        new SketchColorData[] {new SketchColorData("#00FFFF", "#FF00FF", (List)null, SketchColorType.COLOR_DOUBLE),
                                               new SketchColorData("#FF0000", "#0000FF", (List)null, SketchColorType.COLOR_DOUBLE),
                                               new SketchColorData("#FFFF00", "#00FFFF", (List)null, SketchColorType.COLOR_DOUBLE),
                                               new SketchColorData("#FF00FF", "#FFFF00", (List)null, SketchColorType.COLOR_DOUBLE),
                                               new SketchColorData("#00FF00", "#0000FF", (List)null, SketchColorType.COLOR_DOUBLE),
                                               new SketchColorData("#FE0000", "#00FFFF", (List)null, SketchColorType.COLOR_DOUBLE),
                                               new SketchColorData("#FFBC07", "#47E645", (List)null, SketchColorType.COLOR_DOUBLE),
                                               new SketchColorData("#00FF72", "#CA3DFF", (List)null, SketchColorType.COLOR_DOUBLE),
                                               new SketchColorData("#8000AD", "#EE961A", (List)null, SketchColorType.COLOR_DOUBLE),
                                               new SketchColorData("#9F114B", "#3A93CD", (List)null, SketchColorType.COLOR_DOUBLE)});

        // Indices 0 to 4 are COLOR_SINGLE with only a first color string. Indices 5 to 9 are
        // COLOR_ONLY_TOP_GRADIENT: each copies, in the same order, the stop strings of the
        // matching gradient entry at mainColors indices 1 to 5. Each also adds a first color
        // string, which no gradient entry in mainColors has. Indices 10 to 17 are COLOR_DOUBLE
        // pairs with a null list; index 13 repeats mainColors index 9 as its first string. The
        // stop lists are separate ArrayList objects, so editing one here leaves mainColors
        // unchanged.
        mixedColors = CollectionsKt.arrayListOf(
                    new SketchColorData[] {new SketchColorData("#000000", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#404040", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#808080", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#ff99c1", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#ebc428", (String)null, (List)null, SketchColorType.COLOR_SINGLE),
                                                new SketchColorData("#000000", (String)null, CollectionsKt.arrayListOf("#FAEFA5", "#E6C58F", "#FAB37D", "#E09082", "#FF9BEE"), SketchColorType.COLOR_ONLY_TOP_GRADIENT),
                                                new SketchColorData("#888888", (String)null, CollectionsKt.arrayListOf("#A4FDE5", "#94E3B7", "#AFFABB", "#9FE394", "#D0FDA4"), SketchColorType.COLOR_ONLY_TOP_GRADIENT),
                                                new SketchColorData("#0000FF", (String)null, CollectionsKt.arrayListOf("#818EFD", "#749DE3", "#8CD2FA", "#74D7E3", "#81FDE7"), SketchColorType.COLOR_ONLY_TOP_GRADIENT),
                                                new SketchColorData("#000000", (String)null, CollectionsKt.arrayListOf("#FD839D", "#E376C4", "#ED8EFA", "#B976E3", "#AC83FD"), SketchColorType.COLOR_ONLY_TOP_GRADIENT),
                                                new SketchColorData("#012729", (String)null, CollectionsKt.arrayListOf("#fdbf9c", "#d6f9d1", "#a7dbf7", "#e9a8f3"), SketchColorType.COLOR_ONLY_TOP_GRADIENT),
                                                new SketchColorData("#ca97e6", "#0b4447", (List)null, SketchColorType.COLOR_DOUBLE),
                                                new SketchColorData("#f9dfe6", "#b1a3d4", (List)null, SketchColorType.COLOR_DOUBLE),
                                                new SketchColorData("#ffffff", "#0000FF", (List)null, SketchColorType.COLOR_DOUBLE),
                                                new SketchColorData("#e4b6f4", "#9F114B", (List)null, SketchColorType.COLOR_DOUBLE),
                                                new SketchColorData("#87bde6", "#606060", (List)null, SketchColorType.COLOR_DOUBLE),
                                                new SketchColorData("#000000", "#FE0000", (List)null, SketchColorType.COLOR_DOUBLE),
                                                new SketchColorData("#000000", "#00FFFF", (List)null, SketchColorType.COLOR_DOUBLE),
                                                new SketchColorData("#000000", "#FFBC07", (List)null, SketchColorType.COLOR_DOUBLE)});
    }
}
