/*
 * Holds the collage frame data the catalogues share: static tables of frame icon ids, one row per
 * photo count from 1 to 15, and per instance the frames a catalogue builds. forCount chooses a
 * catalogue by photo count and builds it for a width and height; callers read its frames through
 * getFrames, which picks whichever list is set. categoryItems is the same array object as
 * layoutIcons, so a change through one shows through the other. Each frame is a PolygonGroup with
 * cell outlines, anchors, flags and layer and level numbers.
 */
package shapes;

import android.graphics.PointF;

import com.elvalia.collagelib.CollageResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the frame catalogues: each subclass fills {@link #polygons} or {@link #groups} with its
 * PolygonGroups, one a frame, whose polygons are the photo cells scaled to the box it was built for.
 * The statics list the frame icons by photo count (index = count - 1).
 */
public class GlyphBase {

    /** Frame icons for 1..15 photos; the position of an icon is the frame index. */
    public static int[][] layoutIcons = {
            {CollageResourceIds.collage_1_0, CollageResourceIds.collage_1_1, CollageResourceIds.collage_1_2, CollageResourceIds.collage_1_3, CollageResourceIds.collage_1_4, CollageResourceIds.collage_1_5, CollageResourceIds.collage_1_6, CollageResourceIds.collage_1_7, CollageResourceIds.collage_1_8, CollageResourceIds.collage_1_9, CollageResourceIds.collage_1_10, CollageResourceIds.collage_1_11, CollageResourceIds.collage_1_12, CollageResourceIds.collage_1_13, CollageResourceIds.collage_1_14, CollageResourceIds.collage_1_15, CollageResourceIds.collage_1_16, CollageResourceIds.collage_1_17, CollageResourceIds.collage_1_18, CollageResourceIds.collage_1_19, CollageResourceIds.collage_1_20, CollageResourceIds.collage_1_21, CollageResourceIds.collage_1_22, CollageResourceIds.collage_1_23, CollageResourceIds.collage_1_24, CollageResourceIds.collage_1_25, CollageResourceIds.collage_1_26, CollageResourceIds.collage_1_27, CollageResourceIds.collage_1_28, CollageResourceIds.collage_1_29, CollageResourceIds.collage_1_30, CollageResourceIds.collage_1_31, CollageResourceIds.collage_1_32, CollageResourceIds.collage_1_33, CollageResourceIds.collage_1_34, CollageResourceIds.collage_1_35, CollageResourceIds.collage_1_36, CollageResourceIds.collage_1_37, CollageResourceIds.collage_1_38, CollageResourceIds.collage_1_39, CollageResourceIds.collage_1_40, CollageResourceIds.collage_1_41, CollageResourceIds.collage_1_42, CollageResourceIds.collage_1_43, CollageResourceIds.collage_1_44, CollageResourceIds.collage_1_45, CollageResourceIds.collage_1_46, CollageResourceIds.collage_1_47, CollageResourceIds.collage_1_48, CollageResourceIds.collage_1_49, CollageResourceIds.collage_1_50, CollageResourceIds.collage_1_51, CollageResourceIds.collage_1_52, CollageResourceIds.collage_1_53, CollageResourceIds.collage_1_54, CollageResourceIds.collage_1_55, CollageResourceIds.collage_1_56, CollageResourceIds.collage_1_57, CollageResourceIds.collage_1_58, CollageResourceIds.collage_1_59, CollageResourceIds.collage_1_60, CollageResourceIds.collage_1_61, CollageResourceIds.collage_1_62, CollageResourceIds.collage_1_63, CollageResourceIds.collage_1_64, CollageResourceIds.collage_1_65, CollageResourceIds.collage_1_66, CollageResourceIds.collage_1_67, CollageResourceIds.collage_1_68, CollageResourceIds.collage_1_69, CollageResourceIds.collage_1_70},
            {CollageResourceIds.collage_2_0, CollageResourceIds.collage_2_1, CollageResourceIds.collage_2_2, CollageResourceIds.collage_2_3, CollageResourceIds.collage_2_4, CollageResourceIds.collage_2_5, CollageResourceIds.collage_2_6, CollageResourceIds.collage_2_7, CollageResourceIds.collage_2_8, CollageResourceIds.collage_2_9, CollageResourceIds.collage_2_10, CollageResourceIds.collage_2_11, CollageResourceIds.collage_2_12, CollageResourceIds.collage_2_13, CollageResourceIds.collage_2_14, CollageResourceIds.collage_2_15, CollageResourceIds.collage_2_16, CollageResourceIds.collage_2_17, CollageResourceIds.collage_2_18, CollageResourceIds.collage_2_19, CollageResourceIds.collage_2_20, CollageResourceIds.collage_2_21, CollageResourceIds.collage_2_22, CollageResourceIds.collage_2_23, CollageResourceIds.collage_2_24, CollageResourceIds.collage_2_25, CollageResourceIds.collage_2_26, CollageResourceIds.collage_2_27, CollageResourceIds.collage_2_28, CollageResourceIds.collage_2_29, CollageResourceIds.collage_2_30},
            {CollageResourceIds.collage_3_0, CollageResourceIds.collage_3_1, CollageResourceIds.collage_3_2, CollageResourceIds.collage_3_3, CollageResourceIds.collage_3_4, CollageResourceIds.collage_3_5, CollageResourceIds.collage_3_6, CollageResourceIds.collage_3_7, CollageResourceIds.collage_3_8, CollageResourceIds.collage_3_9, CollageResourceIds.collage_3_10, CollageResourceIds.collage_3_11, CollageResourceIds.collage_3_12, CollageResourceIds.collage_3_13, CollageResourceIds.collage_3_14, CollageResourceIds.collage_3_15, CollageResourceIds.collage_3_16, CollageResourceIds.collage_3_17, CollageResourceIds.collage_3_18, CollageResourceIds.collage_3_19, CollageResourceIds.collage_3_20, CollageResourceIds.collage_3_21, CollageResourceIds.collage_3_22, CollageResourceIds.collage_3_23, CollageResourceIds.collage_3_24, CollageResourceIds.collage_3_25, CollageResourceIds.collage_3_26, CollageResourceIds.collage_3_27, CollageResourceIds.collage_3_28, CollageResourceIds.collage_3_29, CollageResourceIds.collage_3_30, CollageResourceIds.collage_3_31, CollageResourceIds.collage_3_32, CollageResourceIds.collage_3_33, CollageResourceIds.collage_3_34, CollageResourceIds.collage_3_35, CollageResourceIds.collage_3_36, CollageResourceIds.collage_3_37, CollageResourceIds.collage_3_38, CollageResourceIds.collage_3_39, CollageResourceIds.collage_3_40, CollageResourceIds.collage_3_41, CollageResourceIds.collage_3_42, CollageResourceIds.collage_3_43, CollageResourceIds.collage_3_44, CollageResourceIds.collage_3_45, CollageResourceIds.collage_3_46, CollageResourceIds.collage_3_47, CollageResourceIds.collage_3_48, CollageResourceIds.collage_3_49, CollageResourceIds.collage_3_50, CollageResourceIds.collage_3_51, CollageResourceIds.collage_3_52, CollageResourceIds.collage_3_53},
            {CollageResourceIds.collage_4_0, CollageResourceIds.collage_4_1, CollageResourceIds.collage_4_2, CollageResourceIds.collage_4_3, CollageResourceIds.collage_4_4, CollageResourceIds.collage_4_5, CollageResourceIds.collage_4_6, CollageResourceIds.collage_4_7, CollageResourceIds.collage_4_8, CollageResourceIds.collage_4_9, CollageResourceIds.collage_4_10, CollageResourceIds.collage_4_11, CollageResourceIds.collage_4_12, CollageResourceIds.collage_4_13, CollageResourceIds.collage_4_14, CollageResourceIds.collage_4_15, CollageResourceIds.collage_4_16, CollageResourceIds.collage_4_17, CollageResourceIds.collage_4_18, CollageResourceIds.collage_4_19, CollageResourceIds.collage_4_20, CollageResourceIds.collage_4_21, CollageResourceIds.collage_4_22, CollageResourceIds.collage_4_23, CollageResourceIds.collage_4_24, CollageResourceIds.collage_4_25, CollageResourceIds.collage_4_26, CollageResourceIds.collage_4_27, CollageResourceIds.collage_4_28, CollageResourceIds.collage_4_29, CollageResourceIds.collage_4_30, CollageResourceIds.collage_4_31, CollageResourceIds.collage_4_32, CollageResourceIds.collage_4_33, CollageResourceIds.collage_4_34, CollageResourceIds.collage_4_35, CollageResourceIds.collage_4_36},
            {CollageResourceIds.collage_5_0, CollageResourceIds.collage_5_1, CollageResourceIds.collage_5_2, CollageResourceIds.collage_5_3, CollageResourceIds.collage_5_4, CollageResourceIds.collage_5_5, CollageResourceIds.collage_5_6, CollageResourceIds.collage_5_7, CollageResourceIds.collage_5_8, CollageResourceIds.collage_5_9, CollageResourceIds.collage_5_10, CollageResourceIds.collage_5_11, CollageResourceIds.collage_5_12, CollageResourceIds.collage_5_13, CollageResourceIds.collage_5_14, CollageResourceIds.collage_5_15, CollageResourceIds.collage_5_16, CollageResourceIds.collage_5_17, CollageResourceIds.collage_5_18, CollageResourceIds.collage_5_19, CollageResourceIds.collage_5_20, CollageResourceIds.collage_5_21, CollageResourceIds.collage_5_22, CollageResourceIds.collage_5_23, CollageResourceIds.collage_5_24, CollageResourceIds.collage_5_25, CollageResourceIds.collage_5_26, CollageResourceIds.collage_5_27, CollageResourceIds.collage_5_28, CollageResourceIds.collage_5_29, CollageResourceIds.collage_5_30, CollageResourceIds.collage_5_31, CollageResourceIds.collage_5_32, CollageResourceIds.collage_5_33, CollageResourceIds.collage_5_34, CollageResourceIds.collage_5_35, CollageResourceIds.collage_5_36},
            {CollageResourceIds.collage_6_0, CollageResourceIds.collage_6_1, CollageResourceIds.collage_6_2, CollageResourceIds.collage_6_3, CollageResourceIds.collage_6_4, CollageResourceIds.collage_6_5, CollageResourceIds.collage_6_6, CollageResourceIds.collage_6_7, CollageResourceIds.collage_6_8, CollageResourceIds.collage_6_9, CollageResourceIds.collage_6_10, CollageResourceIds.collage_6_11, CollageResourceIds.collage_6_12, CollageResourceIds.collage_6_13, CollageResourceIds.collage_6_14, CollageResourceIds.collage_6_15, CollageResourceIds.collage_6_16},
            {CollageResourceIds.collage_7_0, CollageResourceIds.collage_7_1, CollageResourceIds.collage_7_2, CollageResourceIds.collage_7_3, CollageResourceIds.collage_7_4, CollageResourceIds.collage_7_5, CollageResourceIds.collage_7_6, CollageResourceIds.collage_7_7, CollageResourceIds.collage_7_8, CollageResourceIds.collage_7_10, CollageResourceIds.collage_7_11, CollageResourceIds.collage_7_12},
            {CollageResourceIds.collage_8_0, CollageResourceIds.collage_8_1, CollageResourceIds.collage_8_2, CollageResourceIds.collage_8_3, CollageResourceIds.collage_8_4, CollageResourceIds.collage_8_5, CollageResourceIds.collage_8_6, CollageResourceIds.collage_8_7, CollageResourceIds.collage_8_8, CollageResourceIds.collage_8_9, CollageResourceIds.collage_8_10, CollageResourceIds.collage_8_11, CollageResourceIds.collage_8_12, CollageResourceIds.collage_8_13, CollageResourceIds.collage_8_14, CollageResourceIds.collage_8_15, CollageResourceIds.collage_8_16},
            {CollageResourceIds.collage_9_0, CollageResourceIds.collage_9_1, CollageResourceIds.collage_9_2, CollageResourceIds.collage_9_3, CollageResourceIds.collage_9_4, CollageResourceIds.collage_9_5, CollageResourceIds.collage_9_6, CollageResourceIds.collage_9_7, CollageResourceIds.collage_9_8, CollageResourceIds.collage_9_9, CollageResourceIds.collage_9_10, CollageResourceIds.collage_9_11, CollageResourceIds.collage_9_12, CollageResourceIds.collage_9_13},
            {CollageResourceIds.collage_10_0, CollageResourceIds.collage_10_1, CollageResourceIds.collage_10_2, CollageResourceIds.collage_10_3, CollageResourceIds.collage_10_4, CollageResourceIds.collage_10_5, CollageResourceIds.collage_10_6, CollageResourceIds.collage_10_7, CollageResourceIds.collage_10_8, CollageResourceIds.collage_10_9},
            {CollageResourceIds.collage_11_0, CollageResourceIds.collage_11_1, CollageResourceIds.collage_11_2, CollageResourceIds.collage_11_3, CollageResourceIds.collage_11_4, CollageResourceIds.collage_11_5, CollageResourceIds.collage_11_6, CollageResourceIds.collage_11_7, CollageResourceIds.collage_11_8, CollageResourceIds.collage_11_9, CollageResourceIds.collage_11_10, CollageResourceIds.collage_11_11, CollageResourceIds.collage_11_12},
            {CollageResourceIds.collage_12_0, CollageResourceIds.collage_12_1, CollageResourceIds.collage_12_2, CollageResourceIds.collage_12_3, CollageResourceIds.collage_12_4, CollageResourceIds.collage_12_5, CollageResourceIds.collage_12_6, CollageResourceIds.collage_12_7, CollageResourceIds.collage_12_8},
            {CollageResourceIds.collage_13_0, CollageResourceIds.collage_13_1, CollageResourceIds.collage_13_2, CollageResourceIds.collage_13_3, CollageResourceIds.collage_13_4, CollageResourceIds.collage_13_5, CollageResourceIds.collage_13_6, CollageResourceIds.collage_13_7, CollageResourceIds.collage_13_8, CollageResourceIds.collage_13_9},
            {CollageResourceIds.collage_14_0, CollageResourceIds.collage_14_1, CollageResourceIds.collage_14_2, CollageResourceIds.collage_14_3, CollageResourceIds.collage_14_4, CollageResourceIds.collage_14_5, CollageResourceIds.collage_14_6, CollageResourceIds.collage_14_7, CollageResourceIds.collage_14_8, CollageResourceIds.collage_14_9, CollageResourceIds.collage_14_10, CollageResourceIds.collage_14_11, CollageResourceIds.collage_14_12},
            {CollageResourceIds.collage_15_0, CollageResourceIds.collage_15_1, CollageResourceIds.collage_15_2, CollageResourceIds.collage_15_3, CollageResourceIds.collage_15_4, CollageResourceIds.collage_15_5, CollageResourceIds.collage_15_6, CollageResourceIds.collage_15_7, CollageResourceIds.collage_15_8, CollageResourceIds.collage_15_9}
    };

    /** The icon set the list switches to when the photo count changes: the same sets by count. */
    public static int[][] categoryItems = layoutIcons;

    /**
     * Public and not final, so code outside a catalogue can also replace it; getFrames returns
     * this list whenever it is non-null, even when it is empty.
     */
    public List<PolygonGroup> polygons;
    /**
     * The fallback list: getFrames reads it only while polygons is null. With both null, getFrames
     * returns null, so a caller must check before iterating.
     */
    public List<PolygonGroup> groups;

    /** The frames this catalogue built, whichever of the two lists the subclass filled. */
    public List<PolygonGroup> getFrames() {
        // Only a null polygons falls through: with polygons an empty list and groups holding two
        // frames, the result is the empty list, not the two frames. The list itself is returned,
        // not a copy, so a caller that edits it edits the catalogue's frames.
        return polygons != null ? polygons : groups;
    }

    /**
     * The catalogue for the given photo count at the given size, or null where none is written.
     */
    public static GlyphBase forCount(int count, int width, int height) {
        // Matches exact counts only. Counts 1, 6, 8, 10 to 13 and 15 have icon rows in layoutIcons
        // but return null here, as do zero, negative counts and counts above 15, so a caller must
        // handle null before calling getFrames.
        switch (count) {
            // Each call builds a fresh catalogue; nothing is cached, so two calls with the same
            // count give two separate objects.
            case 2: return new MaskLayout(width, height);
            // width and height go unchanged, in that order, to every constructor; nothing here
            // checks them for zero or negative values.
            case 3: return new GlyphLayout(width, height);
            case 4: return new GlyphSet(width, height);
            case 5: return new PolygonFont(width, height);
            case 7: return new ShapeSet(width, height);
            case 9: return new GlyphOutlineBuilder(width, height);
            case 14: return new TilePatternSet(width, height);
            // Returning null rather than throwing leaves the check to the caller; nothing here
            // logs or falls back to a nearby count.
            default: return null;
        }
    }

    /** A cell's anchor: the polygon index and the handle it carries. */
    public static class Anchor {
        /**
         * Both fields are final and set only in the constructor, so an Anchor never changes once
         * built.
         */
        public final int index;
        public final int value;

        /**
         * Takes any values; nothing checks that index falls inside the group's polygon list.
         */
        public Anchor(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    /** One frame: its cells as point arrays, with the flags the catalogues set. */
    public static class PolygonGroup {
        /**
         * Final, so the group never swaps the list, but it holds the caller's list itself rather
         * than a copy: adding or removing cells through either reference shows in both. A null
         * list is accepted as given.
         */
        public final List<PointF[]> polygons;
        /**
         * Starts empty for every group; it is final, so anchors are added to this list rather than
         * the list being replaced.
         */
        public final List<Anchor> anchors = new ArrayList<>();
        /**
         * Four flags start true (filled, closed, uniform, outlined) while twisted and clipped have
         * no initializer and start false, so a new group has that mix until a catalogue changes
         * it.
         */
        public boolean filled = true;
        public boolean closed = true;
        public boolean uniform = true;
        public boolean outlined = true;
        public boolean twisted;
        public boolean clipped;
        /**
         * Stays -1 until setAnchorIndex is called; list positions start at 0, so -1 cannot be
         * mistaken for one.
         */
        public int anchorIndex = -1;
        /**
         * layer and level start at 0, Java's default for an int field, and change only through
         * their setters or a direct write.
         */
        public int layer;
        public int level;

        /**
         * Sets only the cell list; every other field keeps the default shown at its declaration.
         */
        public PolygonGroup(List<PointF[]> polygons) {
            this.polygons = polygons;
        }

        /**
         * Stores the value as given, with no range check against polygons or anchors, and returns
         * nothing, so calls cannot be chained.
         */
        public void setAnchorIndex(int anchorIndex) {
            this.anchorIndex = anchorIndex;
        }

        /**
         * Like the other setters it only assigns; the field stays public and can also be written
         * directly.
         */
        public void setLayer(int layer) {
            this.layer = layer;
        }

        /**
         * Same as setLayer: any int is accepted, negatives included.
         */
        public void setLevel(int level) {
            this.level = level;
        }
    }
}
