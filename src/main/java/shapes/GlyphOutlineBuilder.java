/*
 * Builds, in the constructor, a fixed catalogue of fourteen polygon groups and appends them to the
 * inherited groups list in a set order. Each group is a list of nine polygons laid across the
 * rectangle from (0,0) to (width, height). Each vertex is a hard-coded fraction multiplied by
 * width or height. A group's index in groups (0 for gr0 through 13 for gr13) comes only from the
 * order of the add calls, so inserting or moving a group shifts every index after it. Some groups
 * have their filled, closed or anchors settings changed after construction and before being added,
 * and all geometry is computed once from the two sizes passed in.
 */
package shapes;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields and no methods other than the constructor. All of its state is the groups
 * list it fills, which it inherits from GlyphBase.
 */
public class GlyphOutlineBuilder extends GlyphBase {

    // Each group is a set of polygons whose points are fractions of the given width and height.
    public GlyphOutlineBuilder (int width, int height){

        // groups is not declared in this class, so it is the inherited field. Assigning a fresh
        // ArrayList here discards anything the superclass may have put there before, so the add
        // calls below produce exactly fourteen entries. Because width and height are ints
        // multiplied by float literals, every coordinate below is a float. A width of 0 collapses
        // every x to 0, and a negative size mirrors the layout across the axis.
        groups = new ArrayList<>();

        // Nine pieces forming a three-by-three grid whose inner edges bend at their midpoints
        // instead of running straight. Neighbouring pieces repeat the same bent vertex, so their
        // edges meet without a gap. Corner pieces have five points, the top-middle and
        // bottom-middle pieces five, the middle-left and middle-right pieces seven, and the centre
        // piece eight. With width = height = 300, the first piece is (0,0), (99.9,0), (99.9,99.9),
        // (49.95,75), (0,99.9).
        List<PointF[]> gr0 = new ArrayList<>();
        // Top-left corner. Its lower edge is pulled up from 0.333 to 0.25 at x = 0.1665, halfway
        // across the column. The middle-left piece reuses (0.1665, 0.25), so that piece bulges up
        // into this one.
        gr0.add(new PointF[] {
                new PointF(0.f*width, 0.f*height),
                new PointF(0.333f*width, 0.f*height),
                new PointF(0.333f*width, 0.333f *height),
                new PointF(0.1665f*width, 0.25f*height),
                new PointF(0.0f*width, 0.333f*height)});
        // Top-middle piece. Its lower edge dips down to (0.4995, 0.416), pushing into the centre
        // piece, which lists the same point on its top side. 0.4995 is the midpoint of 0.333 and
        // 0.666.
        gr0.add(new PointF[] {
                new PointF(0.333f*width, 0.f*height),
                new PointF(0.666f*width, 0.f*height),
                new PointF(0.666f*width, 0.333f*height),
                new PointF(0.4995f*width, 0.416f*height),
                new PointF(0.333f*width, 0.333f*height) });
        // Top-right corner, the mirror of the top-left one. Its lower edge rises to 0.25 at x =
        // 0.8325, midway between 0.666 and 1.0. The outer corners use 1.0 rather than 0.999, so
        // the grid reaches the full width even though 0.333 and 0.666 are rounded.
        gr0.add(new PointF[] {
                new PointF(0.666f*width, 0.f*height),
                new PointF(1.0f*width, 0.f*height),
                new PointF(1.0f*width, 0.333f*height),
                new PointF(0.8325f*width, 0.25f*height),
                new PointF(0.666f*width, 0.333f*height) });
        // Middle-left piece. It has seven points because its top, right and bottom edges all bend.
        // Top and bottom bulge outward to 0.25 and 0.75, and the right side pokes into the centre
        // at (0.416, 0.4995).
        gr0.add(new PointF[] {
                new PointF(0.0f*width, 0.333f*height),
                new PointF(0.1665f*width, 0.25f*height),
                new PointF(0.333f*width, 0.333f *height),
                new PointF(0.416f*width, 0.4995f*height),
                new PointF(0.333f*width, 0.666f*height),
                new PointF(0.1665f*width, 0.75f*height),
                new PointF(0.0f*width, 0.666f*height)});
        // Centre piece. Its corners sit at 0.333 and 0.666, and each side has a midpoint vertex
        // pushed toward the middle: top to y 0.416, right to x 0.584, bottom to y 0.584, left to x
        // 0.416. These are the same points the four edge pieces push into it, so every shared side
        // has three matching vertices.
        gr0.add(new PointF[] {
                new PointF(0.333f*width, 0.333f *height),
                new PointF(0.4995f*width, 0.416f*height),
                new PointF(0.666f*width, 0.333f*height),
                new PointF(0.584f*width, 0.4995f*height),
                new PointF(0.666f*width, 0.666f*height),
                new PointF(0.4995f*width, 0.584f*height),
                new PointF(0.333f*width, 0.666f*height),
                new PointF(0.416f*width, 0.4995f*height)});
        // Middle-right piece, mirroring the middle-left one. It starts at its top-left corner and
        // enters the centre at (0.584, 0.4995) as its last vertex before closing back to the
        // start.
        gr0.add(new PointF[] {
                new PointF(0.666f*width, 0.333f*height),
                new PointF(0.8325f*width, 0.25f*height),
                new PointF(1.0f*width, 0.333f*height),
                new PointF(1.0f*width, 0.666f*height),
                new PointF(0.8325f*width, 0.75f*height),
                new PointF(0.666f*width, 0.666f*height),
                new PointF(0.584f*width, 0.4995f*height)});
        // The bottom row mirrors the top row about the horizontal midline. Corner pieces bend
        // their upper edge down to 0.75, and the bottom-middle piece rises to 0.584 into the
        // centre.
        gr0.add(new PointF[] {
                new PointF(0.0f*width, 0.666f*height),
                new PointF(0.1665f*width, 0.75f*height),
                new PointF(0.333f*width, 0.666f*height),
                new PointF(0.333f*width, 1.0f*height),
                new PointF(0.0f*width, 1.0f*height)});
        gr0.add(new PointF[] {
                new PointF(0.333f*width, 0.666f*height),
                new PointF(0.4995f*width, 0.584f*height),
                new PointF(0.666f*width, 0.666f*height),
                new PointF(0.666f*width, 1.0f*height),
                new PointF(0.333f*width, 1.0f*height)});
        gr0.add(new PointF[] {
                new PointF(0.666f*width, 0.666f*height),
                new PointF(0.8325f*width, 0.75f*height),
                new PointF(1.0f*width, 0.666f*height),
                new PointF(1.0f*width, 1.0f*height),
                new PointF(0.666f*width, 1.0f*height)});

        // Wraps the nine polygons of gr0 in one group. The flags are set on the object afterwards,
        // before it goes into groups.
        PolygonGroup firsrGroup = new PolygonGroup(gr0);
        // Among all fourteen groups, only this one changes closed. The others keep whatever value
        // PolygonGroup gives them at construction. filled is set to false on this group and on the
        // groups built from gr3, gr11 and gr12.
        firsrGroup.filled = false;
        firsrGroup.closed = true;
        // First add call, so this group sits at index 0 of groups.
        groups.add(firsrGroup);

        // Nine axis-aligned rectangles: a border band 0.25 wide on every side, split into four
        // corner squares and four edge strips, around a central square of half the size. The list
        // runs top-left, top-middle, top-right, middle-left, bottom-left, bottom-middle,
        // bottom-right, middle-right, and the centre comes last at index 8. With width = height =
        // 200, the corners are 50 by 50, the top-middle strip is 100 by 50 and the centre is 100
        // by 100.
        List<PointF[]> gr1 = new ArrayList<>();
        gr1.add(new PointF[] {
                new PointF(0.0f*width, 0.25f*height),
                new PointF(0.0f*width, 0.f*height),
                new PointF(0.25f*width, 0.f*height),
                new PointF(0.25f*width, 0.25f*height) });
        // The start corner and direction differ between rectangles. The top-left one starts at its
        // lower-left corner and heads up, while this one starts at its lower-left and heads right.
        // The vertex order is not a uniform winding across the list.
        gr1.add(new PointF[] {
                new PointF(0.25f*width, 0.25f*height),
                new PointF(0.75f*width, 0.25f*height),
                new PointF(0.75f*width, 0.f*height),
                new PointF(0.25f*width, 0.f*height) });
        gr1.add(new PointF[] {
                new PointF(0.75f*width, 0.f*height),
                new PointF(1.f*width, 0.f*height),
                new PointF(1.f*width, 0.25f*height),
                new PointF(0.75f*width, 0.25f*height) });
        gr1.add(new PointF[] {
                new PointF(0.0f*width, 0.75f*height),
                new PointF(0.0f*width, 0.25f*height),
                new PointF(0.25f*width, 0.25f*height),
                new PointF(0.25f*width, 0.75f*height) });
        gr1.add(new PointF[] {
                new PointF(0.0f*width, 1.0f * height),
                new PointF(0.0f*width, 0.75f*height),
                new PointF(0.25f*width, 0.75f*height),
                new PointF(0.25f*width, 1.0f * height) });
        gr1.add(new PointF[] {
                new PointF(0.25f*width, 0.75f*height),
                new PointF(0.75f*width, 0.75f*height),
                new PointF(0.75f*width, 1.0f * height),
                new PointF(0.25f*width, 1.0f * height) });
        gr1.add(new PointF[] {
                new PointF(0.75f*width, 0.75f*height),
                new PointF(1.f*width, 0.75f*height),
                new PointF(1.f*width, 1.0f * height),
                new PointF(0.75f*width, 1.0f * height) });
        gr1.add(new PointF[] {
                new PointF(0.75f*width, 0.75f*height),
                new PointF(0.75f*width, 0.25f*height),
                new PointF(1.f*width, 0.25f*height),
                new PointF(1.f*width, 0.75f*height) });
        // Centre square from 0.25 to 0.75 on both axes. Its four sides are exactly the inner sides
        // of the four edge strips.
        gr1.add(new PointF[] {
                new PointF(0.75f*width, 0.75f*height),
                new PointF(0.75f*width, 0.25f*height),
                new PointF(0.25f*width, 0.25f*height),
                new PointF(0.25f*width, 0.75f*height) });
        // Added without changing filled, closed or anchors, so it keeps the PolygonGroup defaults.
        // Index 1 in groups.
        PolygonGroup secondGroup = new PolygonGroup(gr1);
        groups.add(secondGroup);

        // The same ring-then-centre layout as gr1, but with equal thirds. The boundaries
        // 0.33333334 and 0.6666667 split each axis into three equal parts, so every rectangle is a
        // third of width by a third of height. With width 90, the column edges fall at 0, close to
        // 30, close to 60, and 90. The order is the same as in gr1, ending with the centre.
        List<PointF[]> gr2 = new ArrayList<>();
        gr2.add(new PointF[] {
                new PointF(0.0f*width, 0.33333334f*height),
                new PointF(0.0f*width, 0.f*height),
                new PointF(0.33333334f*width, 0.f*height),
                new PointF(0.33333334f*width, 0.33333334f*height) });
        gr2.add(new PointF[] {
                new PointF(0.33333334f*width, 0.33333334f*height),
                new PointF(0.6666667f*width, 0.33333334f*height),
                new PointF(0.6666667f*width, 0.f*height),
                new PointF(0.33333334f*width, 0.f*height) });
        gr2.add(new PointF[] {
                new PointF(0.6666667f*width, 0.f*height),
                new PointF(1.f*width, 0.f*height),
                new PointF(1.f*width, 0.33333334f*height),
                new PointF(0.6666667f*width, 0.33333334f*height) });
        gr2.add(new PointF[] {
                new PointF(0.0f*width, 0.6666667f*height),
                new PointF(0.0f*width, 0.33333334f*height),
                new PointF(0.33333334f*width, 0.33333334f*height),
                new PointF(0.33333334f*width, 0.6666667f*height) });
        gr2.add(new PointF[] {
                new PointF(0.0f*width, 1.0f * height),
                new PointF(0.0f*width, 0.6666667f*height),
                new PointF(0.33333334f*width, 0.6666667f*height),
                new PointF(0.33333334f*width, 1.0f * height) });
        gr2.add(new PointF[] {
                new PointF(0.33333334f*width, 0.6666667f*height),
                new PointF(0.6666667f*width, 0.6666667f*height),
                new PointF(0.6666667f*width, 1.0f * height),
                new PointF(0.33333334f*width, 1.0f * height) });
        gr2.add(new PointF[] {
                new PointF(0.6666667f*width, 0.6666667f*height),
                new PointF(1.f*width, 0.6666667f*height),
                new PointF(1.f*width, 1.0f * height),
                new PointF(0.6666667f*width, 1.0f * height) });
        gr2.add(new PointF[] {
                new PointF(0.6666667f*width, 0.6666667f*height),
                new PointF(0.6666667f*width, 0.33333334f*height),
                new PointF(1.f*width, 0.33333334f*height),
                new PointF(1.f*width, 0.6666667f*height) });
        // Centre cell. The same literal values appear in the four edge cells around it, so the
        // shared sides are bit-for-bit equal floats.
        gr2.add(new PointF[] {
                new PointF(0.6666667f*width, 0.6666667f*height),
                new PointF(0.6666667f*width, 0.33333334f*height),
                new PointF(0.33333334f*width, 0.33333334f*height),
                new PointF(0.33333334f*width, 0.6666667f*height) });
        // Index 2 in groups, with PolygonGroup defaults.
        PolygonGroup gruop3 = new PolygonGroup(gr2);
        groups.add(gruop3);

        // Repeats gr2 literal for literal: the same nine equal-third rectangles in the same order.
        // Each PointF here is a new object, so changing a point of the gr2 group later does not
        // move the matching point in this one. This group differs only in the anchors and filled
        // settings applied after construction.
        List<PointF[]> gr3 = new ArrayList<>();
        gr3.add(new PointF[] {
                new PointF(0.0f*width, 0.33333334f*height),
                new PointF(0.0f*width, 0.f*height),
                new PointF(0.33333334f*width, 0.f*height),
                new PointF(0.33333334f*width, 0.33333334f*height) });
        gr3.add(new PointF[] {
                new PointF(0.33333334f*width, 0.33333334f*height),
                new PointF(0.6666667f*width, 0.33333334f*height),
                new PointF(0.6666667f*width, 0.f*height),
                new PointF(0.33333334f*width, 0.f*height) });
        gr3.add(new PointF[] {
                new PointF(0.6666667f*width, 0.f*height),
                new PointF(1.f*width, 0.f*height),
                new PointF(1.f*width, 0.33333334f*height),
                new PointF(0.6666667f*width, 0.33333334f*height) });
        gr3.add(new PointF[] {
                new PointF(0.0f*width, 0.6666667f*height),
                new PointF(0.0f*width, 0.33333334f*height),
                new PointF(0.33333334f*width, 0.33333334f*height),
                new PointF(0.33333334f*width, 0.6666667f*height) });
        gr3.add(new PointF[] {
                new PointF(0.0f*width, 1.0f * height),
                new PointF(0.0f*width, 0.6666667f*height),
                new PointF(0.33333334f*width, 0.6666667f*height),
                new PointF(0.33333334f*width, 1.0f * height) });
        gr3.add(new PointF[] {
                new PointF(0.33333334f*width, 0.6666667f*height),
                new PointF(0.6666667f*width, 0.6666667f*height),
                new PointF(0.6666667f*width, 1.0f * height),
                new PointF(0.33333334f*width, 1.0f * height) });
        gr3.add(new PointF[] {
                new PointF(0.6666667f*width, 0.6666667f*height),
                new PointF(1.f*width, 0.6666667f*height),
                new PointF(1.f*width, 1.0f * height),
                new PointF(0.6666667f*width, 1.0f * height) });
        gr3.add(new PointF[] {
                new PointF(0.6666667f*width, 0.6666667f*height),
                new PointF(0.6666667f*width, 0.33333334f*height),
                new PointF(1.f*width, 0.33333334f*height),
                new PointF(1.f*width, 0.6666667f*height) });
        gr3.add(new PointF[] {
                new PointF(0.6666667f*width, 0.6666667f*height),
                new PointF(0.6666667f*width, 0.33333334f*height),
                new PointF(0.33333334f*width, 0.33333334f*height),
                new PointF(0.33333334f*width, 0.6666667f*height) });
        // Nine Anchor entries are added with first arguments 0 through 8, the same range as the
        // indices of the nine polygons in gr3, and a second argument that is always 0. Adding or
        // removing a polygon in gr3 leaves this count unchanged unless it is edited to match.
        PolygonGroup group4 = new PolygonGroup(gr3);
        group4.anchors.add(new Anchor(0,0));
        group4.anchors.add(new Anchor(1 ,0));
        group4.anchors.add(new Anchor(2 ,0));
        group4.anchors.add(new Anchor(3 ,0));
        group4.anchors.add(new Anchor(4 ,0));
        group4.anchors.add(new Anchor(5 ,0));
        group4.anchors.add(new Anchor(6 ,0));
        group4.anchors.add(new Anchor(7 ,0));
        group4.anchors.add(new Anchor(8 ,0));
        // Turned off here, as for the groups built from gr0, gr11 and gr12.
        group4.filled = false;
        // Index 3 in groups.
        groups.add(group4);

        // The top three rows, each 0.25 high, are split into two columns at x = 0.5. The bottom
        // row, from 0.75 to 1, is split into three equal thirds instead. Six plus three gives nine
        // pieces. With height 400, the row boundaries fall at 100, 200 and 300, and with width 300
        // the bottom cells end at about 100, 200 and 300.
        List<PointF[]> gr4 = new ArrayList<>();
        gr4.add(new PointF[] {
                new PointF(0.0f*width, 0.25f*height),
                new PointF(0.0f*width, 0.f*height),
                new PointF(0.5f*width, 0.f*height),
                new PointF(0.5f*width, 0.25f*height) });
        gr4.add(new PointF[] {
                new PointF(0.5f*width, 0.f*height),
                new PointF(1.f*width, 0.f*height),
                new PointF(1.f*width, 0.25f*height),
                new PointF(0.5f*width, 0.25f*height) });
        gr4.add(new PointF[] {
                new PointF(0.0f*width, 0.5f*height),
                new PointF(0.0f*width, 0.25f*height),
                new PointF(0.5f*width, 0.25f*height),
                new PointF(0.5f*width, 0.5f*height) });
        gr4.add(new PointF[] {
                new PointF(0.5f*width, 0.5f*height),
                new PointF(0.5f*width, 0.25f*height),
                new PointF(1.f*width, 0.25f*height),
                new PointF(1.f*width, 0.5f*height) });
        gr4.add(new PointF[] {
                new PointF(0.0f*width, 0.75f*height),
                new PointF(0.0f*width, 0.5f*height),
                new PointF(0.5f*width, 0.5f*height),
                new PointF(0.5f*width, 0.75f*height) });
        gr4.add(new PointF[] {
                new PointF(0.5f*width, 0.75f*height),
                new PointF(0.5f*width, 0.5f*height),
                new PointF(1.f*width, 0.5f*height),
                new PointF(1.f*width, 0.75f*height) });
        // Start of the bottom row. Its thirds do not line up with the x = 0.5 split above, so the
        // middle bottom cell sits under both columns.
        gr4.add(new PointF[] {
                new PointF(0.0f*width, 1.0f * height),
                new PointF(0.0f*width, 0.75f*height),
                new PointF(0.33333334f*width, 0.75f*height),
                new PointF(0.33333334f*width, 1.0f * height) });
        gr4.add(new PointF[] {
                new PointF(0.33333334f*width, 1.0f * height),
                new PointF(0.6666667f*width, 1.0f * height),
                new PointF(0.6666667f*width, 0.75f*height),
                new PointF(0.33333334f*width, 0.75f*height) });
        gr4.add(new PointF[] {
                new PointF(0.6666667f*width, 1.0f * height),
                new PointF(0.6666667f*width, 0.75f*height),
                new PointF(1.f*width, 0.75f*height),
                new PointF(1.f*width, 1.0f * height) });
        // Index 4 in groups, defaults kept.
        PolygonGroup group5 = new PolygonGroup(gr4);
        groups.add(group5);

        // A central square from 0.25 to 0.75 surrounded by border rectangles of staggered lengths,
        // so no border seam lines up with another. The left column splits at y 0.375 and 0.75. The
        // top strip splits at x 0.625. The right column splits at y 0.625. The bottom strip spans
        // 0 to 0.375 and 0.375 to 0.75. With width = height = 800, the top strip pieces are
        // 200–500 and 500–800 along x, and the bottom-left piece is 0–300.
        List<PointF[]> gr5 = new ArrayList<>();
        gr5.add(new PointF[] {
                new PointF(0.0f*width, 0.375f*height),
                new PointF(0.0f*width, 0.f*height),
                new PointF(0.25f*width, 0.f*height),
                new PointF(0.25f*width, 0.375f*height) });
        gr5.add(new PointF[] {
                new PointF(0.0f*width, 0.75f*height),
                new PointF(0.0f*width, 0.375f*height),
                new PointF(0.25f*width, 0.375f*height),
                new PointF(0.25f*width, 0.75f*height) });
        // Bottom-left piece. It is wider (to 0.375) than the left column (to 0.25), so it also
        // covers the bottom of the space under the centre square's left edge.
        gr5.add(new PointF[] {
                new PointF(0.0f*width, 1.0f * height),
                new PointF(0.0f*width, 0.75f*height),
                new PointF(0.375f*width, 0.75f*height),
                new PointF(0.375f*width, 1.0f * height) });
        gr5.add(new PointF[] {
                new PointF(0.25f*width, 0.25f*height),
                new PointF(0.625f*width, 0.25f*height),
                new PointF(0.625f*width, 0.f*height),
                new PointF(0.25f*width, 0.f*height) });
        gr5.add(new PointF[] {
                new PointF(0.625f*width, 0.25f*height),
                new PointF(1.f*width, 0.25f*height),
                new PointF(1.f*width, 0.f*height),
                new PointF(0.625f*width, 0.f*height) });
        gr5.add(new PointF[] {
                new PointF(0.375f*width, 0.75f*height),
                new PointF(0.75f*width, 0.75f*height),
                new PointF(0.75f*width, 1.0f * height),
                new PointF(0.375f*width, 1.0f * height) });
        // The centre square is listed at index 6 here, not last as in gr1 and gr2.
        gr5.add(new PointF[] {
                new PointF(0.25f*width, 0.75f*height),
                new PointF(0.25f*width, 0.25f*height),
                new PointF(0.75f*width, 0.25f*height),
                new PointF(0.75f*width, 0.75f*height) });
        // The right column starts at y 0.25, below the top strip, and ends at 0.625. The piece
        // below it then reaches to the bottom corner, which the bottom-middle strip stops short of
        // at x 0.75.
        gr5.add(new PointF[] {
                new PointF(1.f*width, 0.25f*height),
                new PointF(0.75f*width, 0.25f*height),
                new PointF(0.75f*width, 0.625f*height),
                new PointF(1.f*width, 0.625f*height) });
        gr5.add(new PointF[] {
                new PointF(0.75f*width, 1.0f * height),
                new PointF(1.f*width, 1.0f * height),
                new PointF(1.f*width, 0.625f*height),
                new PointF(0.75f*width, 0.625f*height) });
        // Index 5 in groups, defaults kept.
        PolygonGroup group6 = new PolygonGroup(gr5);
        groups.add(group6);

        List<PointF[]> gr6 = new ArrayList<>();
        // The first piece is a tall left strip 0.25 wide, running from y 0.33333334 to the bottom.
        // The two lower rows fill x 0.25 to 1 in three columns of width 0.25, split at y
        // 0.6666667.
        gr6.add(new PointF[] {
                new PointF(0.0f*width, 1.0f * height),
                new PointF(0.0f*width, 0.33333334f*height),
                new PointF(0.25f*width, 0.33333334f*height),
                new PointF(0.25f*width, 1.0f * height) });
        // The top row splits at x 0.33333334 into a small block and a wide one. This does not
        // match the 0.25-wide strip below it, so the top-left block overhangs the strip. With
        // width 120, the strip spans 0–30 while the block spans 0–40.
        gr6.add(new PointF[] {
                new PointF(0.0f*width, 0.33333334f*height),
                new PointF(0.0f*width, 0.f*height),
                new PointF(0.33333334f*width, 0.f*height),
                new PointF(0.33333334f*width, 0.33333334f*height) });
        gr6.add(new PointF[] {
                new PointF(0.33333334f*width, 0.33333334f*height),
                new PointF(1.f*width, 0.33333334f*height),
                new PointF(1.f*width, 0.f*height),
                new PointF(0.33333334f*width, 0.f*height) });
        gr6.add(new PointF[] {
                new PointF(0.25f*width, 0.33333334f*height),
                new PointF(0.5f*width, 0.33333334f*height),
                new PointF(0.5f*width, 0.6666667f*height),
                new PointF(0.25f*width, 0.6666667f*height) });
        gr6.add(new PointF[] {
                new PointF(0.5f*width, 0.6666667f*height),
                new PointF(0.5f*width, 0.33333334f*height),
                new PointF(0.75f*width, 0.33333334f*height),
                new PointF(0.75f*width, 0.6666667f*height) });
        gr6.add(new PointF[] {
                new PointF(0.75f*width, 0.6666667f*height),
                new PointF(0.75f*width, 0.33333334f*height),
                new PointF(1.f*width, 0.33333334f*height),
                new PointF(1.f*width, 0.6666667f*height) });
        gr6.add(new PointF[] {
                new PointF(0.25f*width, 1.0f * height),
                new PointF(0.5f*width, 1.0f * height),
                new PointF(0.5f*width, 0.6666667f*height),
                new PointF(0.25f*width, 0.6666667f*height) });
        gr6.add(new PointF[] {
                new PointF(0.5f*width, 1.0f * height),
                new PointF(0.75f*width, 1.0f * height),
                new PointF(0.75f*width, 0.6666667f*height),
                new PointF(0.5f*width, 0.6666667f*height) });
        gr6.add(new PointF[] {
                new PointF(0.75f*width, 1.0f * height),
                new PointF(1.f*width, 1.0f * height),
                new PointF(1.f*width, 0.6666667f*height),
                new PointF(0.75f*width, 0.6666667f*height) });
        // Index 6 in groups, defaults kept.
        PolygonGroup group7 = new PolygonGroup(gr6);
        groups.add(group7);

        // Two top rows, each 0.25 high, split into equal thirds. Below y 0.5, a large block covers
        // the left two-thirds, and the right third is split at y 0.75 into two rectangles. With
        // width 300 and height 400, the large block is 200 by 200.
        List<PointF[]> gr7 = new ArrayList<>();
        gr7.add(new PointF[] {
                new PointF(0.0f*width, 0.25f*height),
                new PointF(0.0f*width, 0.f*height),
                new PointF(0.33333334f*width, 0.f*height),
                new PointF(0.33333334f*width, 0.25f*height) });
        gr7.add(new PointF[] {
                new PointF(0.33333334f*width, 0.f*height),
                new PointF(0.6666667f*width, 0.f*height),
                new PointF(0.6666667f*width, 0.25f*height),
                new PointF(0.33333334f*width, 0.25f*height) });
        gr7.add(new PointF[] {
                new PointF(0.6666667f*width, 0.25f*height),
                new PointF(0.6666667f*width, 0.f*height),
                new PointF(1.f*width, 0.f*height),
                new PointF(1.f*width, 0.25f*height) });
        gr7.add(new PointF[] {
                new PointF(0.0f*width, 0.5f*height),
                new PointF(0.0f*width, 0.25f*height),
                new PointF(0.33333334f*width, 0.25f*height),
                new PointF(0.33333334f*width, 0.5f*height) });
        gr7.add(new PointF[] {
                new PointF(0.33333334f*width, 0.5f*height),
                new PointF(0.6666667f*width, 0.5f*height),
                new PointF(0.6666667f*width, 0.25f*height),
                new PointF(0.33333334f*width, 0.25f*height) });
        gr7.add(new PointF[] {
                new PointF(0.6666667f*width, 0.5f*height),
                new PointF(1.f*width, 0.5f*height),
                new PointF(1.f*width, 0.25f*height),
                new PointF(0.6666667f*width, 0.25f*height) });
        // The large block uses the same 0.6666667 edge as the two right-hand pieces, so the
        // vertical seam matches exactly.
        gr7.add(new PointF[] {
                new PointF(0.0f*width, 1.0f * height),
                new PointF(0.0f*width, 0.5f*height),
                new PointF(0.6666667f*width, 0.5f*height),
                new PointF(0.6666667f*width, 1.0f * height) });
        gr7.add(new PointF[] {
                new PointF(1.f*width, 0.5f*height),
                new PointF(0.6666667f*width, 0.5f*height),
                new PointF(0.6666667f*width, 0.75f*height),
                new PointF(1.f*width, 0.75f*height) });
        gr7.add(new PointF[] {
                new PointF(0.6666667f*width, 1.0f * height),
                new PointF(0.6666667f*width, 0.75f*height),
                new PointF(1.f*width, 0.75f*height),
                new PointF(1.f*width, 1.0f * height) });
        // Index 7 in groups, defaults kept.
        PolygonGroup group8 = new PolygonGroup(gr7);
        groups.add(group8);

        // A full-height left strip 0.2 wide. The rest is four columns of width 0.2, each split at
        // half height, giving 1 + 4 + 4 pieces. The column edge written 0.59999996 is repeated
        // identically in every neighbour, so those seams coincide. With width 500, the edges fall
        // at 100, 200, about 300, 400 and 500.
        List<PointF[]> gr8 = new ArrayList<>();
        gr8.add(new PointF[] {
                new PointF(0.0f*width, 0.f*height),
                new PointF(0.0f*width, 1.f*height),
                new PointF(0.2f*width, 1.f*height),
                new PointF(0.2f*width, 0.f*height) });
        gr8.add(new PointF[] {
                new PointF(0.4f*width, 0.f*height),
                new PointF(0.2f*width, 0.f*height),
                new PointF(0.2f*width, 0.5f*height),
                new PointF(0.4f*width, 0.5f*height) });
        gr8.add(new PointF[] {
                new PointF(0.59999996f*width, 0.f*height),
                new PointF(0.4f*width, 0.f*height),
                new PointF(0.4f*width, 0.5f*height),
                new PointF(0.59999996f*width, 0.5f*height) });
        gr8.add(new PointF[] {
                new PointF(0.8f*width, 0.f*height),
                new PointF(0.59999996f*width, 0.f*height),
                new PointF(0.59999996f*width, 0.5f*height),
                new PointF(0.8f*width, 0.5f*height) });
        gr8.add(new PointF[] {
                new PointF(0.8f*width, 0.f*height),
                new PointF(1.f*width, 0.f*height),
                new PointF(1.f*width, 0.5f*height),
                new PointF(0.8f*width, 0.5f*height) });
        // Lower half, listed left to right. Each piece mirrors the top-half piece above it across
        // y 0.5.
        gr8.add(new PointF[] {
                new PointF(0.2f*width, 1.0f * height),
                new PointF(0.4f*width, 1.0f * height),
                new PointF(0.4f*width, 0.5f*height),
                new PointF(0.2f*width, 0.5f*height) });
        gr8.add(new PointF[] {
                new PointF(0.4f*width, 1.0f * height),
                new PointF(0.59999996f*width, 1.0f * height),
                new PointF(0.59999996f*width, 0.5f*height),
                new PointF(0.4f*width, 0.5f*height) });
        gr8.add(new PointF[] {
                new PointF(0.59999996f*width, 1.0f * height),
                new PointF(0.8f*width, 1.0f * height),
                new PointF(0.8f*width, 0.5f*height),
                new PointF(0.59999996f*width, 0.5f*height) });
        gr8.add(new PointF[] {
                new PointF(0.8f*width, 1.0f * height),
                new PointF(1.f*width, 1.0f * height),
                new PointF(1.f*width, 0.5f*height),
                new PointF(0.8f*width, 0.5f*height) });
        // Index 8 in groups, defaults kept.
        PolygonGroup group9 = new PolygonGroup(gr8);
        groups.add(group9);

        // Three rows of equal height holding different cell counts: four quarters on top, two
        // halves in the middle and three thirds at the bottom. That adds up to nine pieces. With
        // width 120, the top seams are at 30, 60 and 90, the middle seam at 60, and the bottom
        // seams at about 40 and 80.
        List<PointF[]> gr9 = new ArrayList<>();
        gr9.add(new PointF[] {
                new PointF(0.0f*width, 0.33333334f*height),
                new PointF(0.0f*width, 0.f*height),
                new PointF(0.25f*width, 0.f*height),
                new PointF(0.25f*width, 0.33333334f*height) });
        gr9.add(new PointF[] {
                new PointF(0.25f*width, 0.33333334f*height),
                new PointF(0.5f*width, 0.33333334f*height),
                new PointF(0.5f*width, 0.f*height),
                new PointF(0.25f*width, 0.f*height) });
        gr9.add(new PointF[] {
                new PointF(0.5f*width, 0.33333334f*height),
                new PointF(0.75f*width, 0.33333334f*height),
                new PointF(0.75f*width, 0.f*height),
                new PointF(0.5f*width, 0.f*height) });
        gr9.add(new PointF[] {
                new PointF(0.75f*width, 0.33333334f*height),
                new PointF(1.f*width, 0.33333334f*height),
                new PointF(1.f*width, 0.f*height),
                new PointF(0.75f*width, 0.f*height) });
        gr9.add(new PointF[] {
                new PointF(0.0f*width, 0.6666667f*height),
                new PointF(0.0f*width, 0.33333334f*height),
                new PointF(0.5f*width, 0.33333334f*height),
                new PointF(0.5f*width, 0.6666667f*height) });
        gr9.add(new PointF[] {
                new PointF(0.5f*width, 0.6666667f*height),
                new PointF(1.f*width, 0.6666667f*height),
                new PointF(1.f*width, 0.33333334f*height),
                new PointF(0.5f*width, 0.33333334f*height) });
        gr9.add(new PointF[] {
                new PointF(0.0f*width, 1.0f * height),
                new PointF(0.0f*width, 0.6666667f*height),
                new PointF(0.33333334f*width, 0.6666667f*height),
                new PointF(0.33333334f*width, 1.0f * height) });
        gr9.add(new PointF[] {
                new PointF(0.33333334f*width, 1.0f * height),
                new PointF(0.6666667f*width, 1.0f * height),
                new PointF(0.6666667f*width, 0.6666667f*height),
                new PointF(0.33333334f*width, 0.6666667f*height) });
        gr9.add(new PointF[] {
                new PointF(0.6666667f*width, 1.0f * height),
                new PointF(1.f*width, 1.0f * height),
                new PointF(1.f*width, 0.6666667f*height),
                new PointF(0.6666667f*width, 0.6666667f*height) });
        // Index 9 in groups, defaults kept.
        PolygonGroup group10 = new PolygonGroup(gr9);
        groups.add(group10);

        // The same three rows of equal height as gr9, but with the lower two rows swapped: four
        // quarters on top, three thirds in the middle and two halves at the bottom.
        List<PointF[]> gr10 = new ArrayList<>();
        gr10.add(new PointF[] {
                new PointF(0.0f*width, 0.33333334f*height),
                new PointF(0.0f*width, 0.f*height),
                new PointF(0.25f*width, 0.f*height),
                new PointF(0.25f*width, 0.33333334f*height) });
        gr10.add(new PointF[] {
                new PointF(0.25f*width, 0.33333334f*height),
                new PointF(0.5f*width, 0.33333334f*height),
                new PointF(0.5f*width, 0.f*height),
                new PointF(0.25f*width, 0.f*height) });
        gr10.add(new PointF[] {
                new PointF(0.5f*width, 0.33333334f*height),
                new PointF(0.75f*width, 0.33333334f*height),
                new PointF(0.75f*width, 0.f*height),
                new PointF(0.5f*width, 0.f*height) });
        gr10.add(new PointF[] {
                new PointF(0.75f*width, 0.33333334f*height),
                new PointF(1.f*width, 0.33333334f*height),
                new PointF(1.f*width, 0.f*height),
                new PointF(0.75f*width, 0.f*height) });
        gr10.add(new PointF[] {
                new PointF(0.0f*width, 0.6666667f*height),
                new PointF(0.0f*width, 0.33333334f*height),
                new PointF(0.33333334f*width, 0.33333334f*height),
                new PointF(0.33333334f*width, 0.6666667f*height) });
        gr10.add(new PointF[] {
                new PointF(0.33333334f*width, 0.6666667f*height),
                new PointF(0.6666667f*width, 0.6666667f*height),
                new PointF(0.6666667f*width, 0.33333334f*height),
                new PointF(0.33333334f*width, 0.33333334f*height) });
        gr10.add(new PointF[] {
                new PointF(0.6666667f*width, 0.6666667f*height),
                new PointF(1.f*width, 0.6666667f*height),
                new PointF(1.f*width, 0.33333334f*height),
                new PointF(0.6666667f*width, 0.33333334f*height) });
        gr10.add(new PointF[] {
                new PointF(0.0f*width, 1.0f * height),
                new PointF(0.0f*width, 0.6666667f*height),
                new PointF(0.5f*width, 0.6666667f*height),
                new PointF(0.5f*width, 1.0f * height) });
        gr10.add(new PointF[] {
                new PointF(0.5f*width, 1.0f * height),
                new PointF(1.f*width, 1.0f * height),
                new PointF(1.f*width, 0.6666667f*height),
                new PointF(0.5f*width, 0.6666667f*height) });
        // Index 10 in groups, defaults kept.
        PolygonGroup group11 = new PolygonGroup(gr10);
        groups.add(group11);

        // The centre square comes first here. The eight pieces after it fill the frame between the
        // outer edge and that square, going top, right, bottom, left, which is clockwise on a
        // y-down screen. Each piece is bounded by half of an outer edge, a diagonal from an outer
        // corner to the matching inner corner, and a midline at 0.5. With width = height = 300,
        // the centre spans 100–200 and the first frame piece is (0,0), (150,0), (150,100),
        // (100,100).
        List<PointF[]> gr11 = new ArrayList<>();
        gr11.add(new PointF[] {
                new PointF(0.33333334f*width, 0.33333334f*height),
                new PointF(0.6666667f*width, 0.33333334f*height),
                new PointF(0.6666667f*width, 0.6666667f*height),
                new PointF(0.33333334f*width, 0.6666667f*height) });
        // Its left edge is the diagonal from the outer corner (0,0) to the inner corner at
        // 0.33333334. The last piece in the list reuses that diagonal, closing the ring.
        gr11.add(new PointF[] {
                new PointF(0.0f*width, 0.f*height),
                new PointF(0.5f*width, 0.f*height),
                new PointF(0.5f*width, 0.33333334f*height),
                new PointF(0.33333334f*width, 0.33333334f*height) });
        gr11.add(new PointF[] {
                new PointF(0.5f*width, 0.f*height),
                new PointF(1.f*width, 0.f*height),
                new PointF(0.6666667f*width, 0.33333334f*height),
                new PointF(0.5f*width, 0.33333334f*height) });
        // The right-side pieces split at y 0.5 and meet the diagonals from (1,0) and (1,1),
        // mirroring the top pair.
        gr11.add(new PointF[] {
                new PointF(1.f*width, 0.f*height),
                new PointF(1.f*width, 0.5f*height),
                new PointF(0.6666667f*width, 0.5f*height),
                new PointF(0.6666667f*width, 0.33333334f*height) });
        gr11.add(new PointF[] {
                new PointF(0.6666667f*width, 0.5f*height),
                new PointF(1.f*width, 0.5f*height),
                new PointF(1.f*width, 1.0f * height),
                new PointF(0.6666667f*width, 0.6666667f*height) });
        gr11.add(new PointF[] {
                new PointF(0.6666667f*width, 0.6666667f*height),
                new PointF(1.f*width, 1.0f * height),
                new PointF(0.5f*width, 1.0f * height),
                new PointF(0.5f*width, 0.6666667f*height) });
        gr11.add(new PointF[] {
                new PointF(0.5f*width, 0.6666667f*height),
                new PointF(0.5f*width, 1.0f * height),
                new PointF(0.0f*width, 1.0f * height),
                new PointF(0.33333334f*width, 0.6666667f*height) });
        gr11.add(new PointF[] {
                new PointF(0.0f*width, 1.0f * height),
                new PointF(0.0f*width, 0.5f*height),
                new PointF(0.33333334f*width, 0.5f*height),
                new PointF(0.33333334f*width, 0.6666667f*height) });
        gr11.add(new PointF[] {
                new PointF(0.0f*width, 0.5f*height),
                new PointF(0.0f*width, 0.f*height),
                new PointF(0.33333334f*width, 0.33333334f*height),
                new PointF(0.33333334f*width, 0.5f*height) });
        // filled is turned off, as for the groups built from gr0, gr3 and gr12.
        PolygonGroup group12 = new PolygonGroup(gr11);
        group12.filled = false;
        // Index 11 in groups.
        groups.add(group12);

        // Eight border pieces around a central eight-sided polygon. The corners are five-point
        // pieces and the edge pieces are four-point ones, with outer edges split at 0.27272728 and
        // 0.72727275. The inner vertex of each border piece is written with exactly the same
        // literal wherever it recurs, so the border pieces and the centre share edges without
        // gaps. With width 110, the outer splits fall at about 30 and 80.
        List<PointF[]> gr12 = new ArrayList<>();
        gr12.add(new PointF[] {
                new PointF(0.0f*width, 0.f*height),
                new PointF(0.27272728f*width, 0.f*height),
                new PointF(0.40413222f*width, 0.27520663f*height),
                new PointF(0.27355373f*width, 0.40826446f*height),
                new PointF(0.0f*width, 0.27272728f*height) });
        // Top edge piece. Its two lower vertices are the top two vertices of the central polygon,
        // and it borders both top corner pieces.
        gr12.add(new PointF[] {
                new PointF(0.27272728f*width, 0.f*height),
                new PointF(0.72727275f*width, 0.f*height),
                new PointF(0.59173554f*width, 0.27355373f*height),
                new PointF(0.40413222f*width, 0.27520663f*height) });
        gr12.add(new PointF[] {
                new PointF(0.72727275f*width, 0.f*height),
                new PointF(1.f*width, 0.f*height),
                new PointF(1.f*width, 0.27272728f*height),
                new PointF(0.7247934f*width, 0.40413222f*height),
                new PointF(0.59173554f*width, 0.27355373f*height) });
        gr12.add(new PointF[] {
                new PointF(1.f*width, 0.27272728f*height),
                new PointF(1.f*width, 0.72727275f*height),
                new PointF(0.7264463f*width, 0.59173554f*height),
                new PointF(0.7247934f*width, 0.40413222f*height) });
        gr12.add(new PointF[] {
                new PointF(0.7264463f*width, 0.59173554f*height),
                new PointF(1.f*width, 0.72727275f*height),
                new PointF(1.f*width, 1.0f * height),
                new PointF(0.72727275f*width, 1.0f * height),
                new PointF(0.59586775f*width, 0.7247934f*height) });
        gr12.add(new PointF[] {
                new PointF(0.59586775f*width, 0.7247934f*height),
                new PointF(0.72727275f*width, 1.0f * height),
                new PointF(0.27272728f*width, 1.0f * height),
                new PointF(0.40826446f*width, 0.7264463f*height) });
        gr12.add(new PointF[] {
                new PointF(0.40826446f*width, 0.7264463f*height),
                new PointF(0.27272728f*width, 1.0f * height),
                new PointF(0.0f*width, 1.0f * height),
                new PointF(0.0f*width, 0.72727275f*height),
                new PointF(0.27520663f*width, 0.59586775f*height) });
        gr12.add(new PointF[] {
                new PointF(0.0f*width, 0.27272728f*height),
                new PointF(0.27355373f*width, 0.40826446f*height),
                new PointF(0.27520663f*width, 0.59586775f*height),
                new PointF(0.0f*width, 0.72727275f*height) });
        // Central polygon, listed last. Its eight vertices, starting at the left and going
        // clockwise on a y-down screen, are the inner points of the eight border pieces. Moving
        // one of them requires the same edit in the two border pieces that share it.
        gr12.add(new PointF[] {
                new PointF(0.27355373f*width, 0.40826446f*height),
                new PointF(0.40413222f*width, 0.27520663f*height),
                new PointF(0.59173554f*width, 0.27355373f*height),
                new PointF(0.7247934f*width, 0.40413222f*height),
                new PointF(0.7264463f*width, 0.59173554f*height),
                new PointF(0.59586775f*width, 0.7247934f*height),
                new PointF(0.40826446f*width, 0.7264463f*height),
                new PointF(0.27520663f*width, 0.59586775f*height) });
        // Index 12 in groups. filled is turned off here, as for the groups built from gr0, gr3 and
        // gr11.
        PolygonGroup group13 = new PolygonGroup(gr12);
        group13.filled = false;
        groups.add(group13);

        // Three rows of equal height with two slanted column dividers instead of vertical ones.
        // The left divider runs from x 0.16666667 at the top to 0.41666666 at the bottom. The
        // right divider runs from 0.8333333 to 0.5833333. The middle column therefore narrows from
        // 0.6666667 of the width at the top to about 0.1667 at the bottom. With width 120, the
        // left divider sits at x 20, 30, 40 and 50, and the right one at 100, 90, 80 and 70, for y
        // at 0, one third, two thirds and full height.
        List<PointF[]> gr13 = new ArrayList<>();
        gr13.add(new PointF[] {
                new PointF(0.0f*width, 0.f*height),
                new PointF(0.16666667f*width, 0.f*height),
                new PointF(0.25f*width, 0.33333334f*height),
                new PointF(0.0f*width, 0.33333334f*height) });
        gr13.add(new PointF[] {
                new PointF(0.0f*width, 0.33333334f*height),
                new PointF(0.25f*width, 0.33333334f*height),
                new PointF(0.33333334f*width, 0.6666667f*height),
                new PointF(0.0f*width, 0.6666667f*height) });
        gr13.add(new PointF[] {
                new PointF(0.0f*width, 0.6666667f*height),
                new PointF(0.33333334f*width, 0.6666667f*height),
                new PointF(0.41666666f*width, 1.0f * height),
                new PointF(0.0f*width, 1.0f * height) });
        // The right column mirrors the left one. Each piece keeps x = 1 as its outer side, and its
        // inner side follows the slanted right divider.
        gr13.add(new PointF[] {
                new PointF(0.8333333f*width, 0.f*height),
                new PointF(1.f*width, 0.f*height),
                new PointF(1.f*width, 0.33333334f*height),
                new PointF(0.75f*width, 0.33333334f*height) });
        gr13.add(new PointF[] {
                new PointF(1.f*width, 0.33333334f*height),
                new PointF(1.f*width, 0.6666667f*height),
                new PointF(0.6666667f*width, 0.6666667f*height),
                new PointF(0.75f*width, 0.33333334f*height) });
        gr13.add(new PointF[] {
                new PointF(1.f*width, 0.6666667f*height),
                new PointF(1.f*width, 1.0f * height),
                new PointF(0.5833333f*width, 1.0f * height),
                new PointF(0.6666667f*width, 0.6666667f*height) });
        // The middle column comes last as three trapezoids, from the wide top one to the narrow
        // bottom one. Each reuses the divider points of the left and right columns on the same
        // rows.
        gr13.add(new PointF[] {
                new PointF(0.8333333f*width, 0.f*height),
                new PointF(0.75f*width, 0.33333334f*height),
                new PointF(0.25f*width, 0.33333334f*height),
                new PointF(0.16666667f*width, 0.f*height) });
        gr13.add(new PointF[] {
                new PointF(0.75f*width, 0.33333334f*height),
                new PointF(0.6666667f*width, 0.6666667f*height),
                new PointF(0.33333334f*width, 0.6666667f*height),
                new PointF(0.25f*width, 0.33333334f*height) });
        gr13.add(new PointF[] {
                new PointF(0.6666667f*width, 0.6666667f*height),
                new PointF(0.5833333f*width, 1.0f * height),
                new PointF(0.41666666f*width, 1.0f * height),
                new PointF(0.33333334f*width, 0.6666667f*height) });
        // Index 13 in groups, the last add call. It keeps the PolygonGroup defaults.
        PolygonGroup group14 = new PolygonGroup(gr13);
        groups.add(group14);

    }
}
