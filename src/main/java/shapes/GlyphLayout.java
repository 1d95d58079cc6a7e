/*
 * Builds a fixed table of 54 three-region layouts for a canvas of the given size. Each region is a
 * polygon whose vertices are constant fractions of width and height, scaled to pixels. The
 * constructor replaces the inherited polygons list and appends one PolygonGroup per layout in
 * order, so a group's list position equals its layout number, 0 to 53. Before appending, some
 * layouts clear filled, add Anchor entries or call setAnchorIndex(2); the rest keep whatever
 * PolygonGroup sets by default. Nothing here reads the groups back, so the order of the additions
 * is the only link between a layout number and its shapes.
 */
package shapes;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of GlyphBase whose only member is the constructor; everything it produces is left in
 * the inherited polygons field.
 */
public class GlyphLayout extends GlyphBase {

    /**
     * Each coordinate is a fraction times width or height, computed in float, so on a 200 by 100
     * canvas the point (0.5, 0.25) becomes (100.0, 25.0). Passing 0 for either size collapses
     * every x or every y to 0 and leaves zero-area polygons, while a negative size mirrors the
     * shapes. The sizes are read only while building and are not kept in any field here. With no
     * explicit super call, GlyphBase is entered through its no-argument constructor.
     */
    public GlyphLayout(int width, int height) {
        // Assigning a new list replaces whatever polygons held after the superclass constructor.
        // Every layout below appends exactly once, so index n of this list holds layout n.
        polygons = new ArrayList<>();

        PolygonGroup pg = null;

        // layout: 0
        List<PointF[]> p = new ArrayList<>();
        // Layout 0 is a full-width top half and bottom half, plus a third rectangle inset by 0.2
        // on every side that overlaps both halves. On a 100 by 100 canvas the inset spans (20, 20)
        // to (80, 80).
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0 * width, 0.5f * height),
                new PointF(1 * width, 0.5f * height),
                new PointF(1 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.5f * height),
                new PointF(0 * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0.2f * width, 0.2f * height),
                new PointF(0.2f * width, 0.8f * height),
                new PointF(0.8f * width, 0.8f * height),
                new PointF(0.8f * width, 0.2f * height)
        });
        // The group receives the list built just above. Because p is reassigned to a fresh list
        // for each layout, no two groups are handed the same list object.
        pg = new PolygonGroup(p);
        pg.filled = false;
        // A single Anchor built from (2, 0) is added before setAnchorIndex(2) is called.
        pg.anchors.add(new Anchor(2,0));
        pg.setAnchorIndex(2);
        polygons.add(pg);

        // layout: 1
        p = new ArrayList<>();
        // Layout 1 stacks three full-width bands that overlap rather than tile: 0 to 0.416015625,
        // 0.25 to 0.768 and 0.6 to 1 of the height. With height 1000 the bands run from y 0 to
        // about 416, from 250 to 768 and from 600 to 1000, so y 300 falls inside the first two and
        // y 700 inside the last two.
        p.add(new PointF[]{
                new PointF(0 * width, 0.416015625f * height),
                new PointF(1 * width, 0.416015625f * height),
                new PointF(1 * width, 0 * height),
                new PointF(0 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.768f * height),
                new PointF(0 * width, 0.25f * height),
                new PointF(1 * width, 0.25f * height),
                new PointF(1 * width, 0.768f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(0 * width, 0.6f * height),
                new PointF(1 * width, 0.6f * height),
                new PointF(1 * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        // Anchors are added for first arguments 0, 1 and 2, with second values 105, 106 and 107.
        // This layout makes no setAnchorIndex call.
        pg.anchors.add(new Anchor(0,105));
        pg.anchors.add(new Anchor(1,106));
        pg.anchors.add(new Anchor(2,107));
        polygons.add(pg);

        // layout: 2
        p = new ArrayList<>();
        // Layout 2 uses two full-height columns that overlap between 0.31345314 and 0.6972656 of
        // the width, plus an inset rectangle from (0.142, 0.182) to (0.84, 0.805). At width 1000
        // the column overlap runs from roughly x 313 to x 697.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0.6972656f * width, 0 * height),
                new PointF(0.6972656f * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0.31345314f * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 1 * height),
                new PointF(0.31345314f * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0.142f * width, 0.182f * height),
                new PointF(0.84f * width, 0.182f * height),
                new PointF(0.84f * width, 0.805f * height),
                new PointF(0.142f * width, 0.805f * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        // The second values go in as 75, 77, 76 for first arguments 0, 1, 2, and setAnchorIndex(2)
        // follows the three anchors.
        pg.anchors.add(new Anchor(0,75));
        pg.anchors.add(new Anchor(1,77));
        pg.anchors.add(new Anchor(2,76));
        pg.setAnchorIndex(2);
        polygons.add(pg);

        // layout: 3
        p = new ArrayList<>();
        // Layout 3 splits the canvas into left and right halves. The third polygon is a diamond
        // centred on the canvas, with each corner a quarter of the size away from the centre. On a
        // 200 by 100 canvas its corners are (50, 50), (100, 75), (150, 50) and (100, 25).
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0 * width, 1 * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(0.5f * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0 * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0.25f * width, 0.5f * height),
                new PointF(0.5f * width, 0.75f * height),
                new PointF(0.75f * width, 0.5f * height),
                new PointF(0.5f * width, 0.25f * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        // setAnchorIndex(2) is called here without any Anchor being added, the same pattern
        // layouts 14 and 17 use.
        pg.setAnchorIndex(2);
        polygons.add(pg);

        // layout: 4
        p = new ArrayList<>();
        // This uses the same split as layout 16: left half, top-right quarter, bottom-right
        // quarter. Layout 16 has no anchors and no filled setting.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0 * width, 1 * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(0.5f * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0 * height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(1 * width, 0.5f * height),
                new PointF(1 * width, 0 * height)
        });
        // The bottom-right quarter, from (0.5, 0.5) to (1, 1), is held in a local before being
        // added. Like every other array, it is added to exactly one list.
        PointF[] lowerRight = new PointF[]{
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0.5f * height)
        };
        p.add(lowerRight);
        pg = new PolygonGroup(p);
        pg.filled = false;
        // Anchor second values 99, 100 and 101 go with first arguments 0, 1 and 2. As in layouts 1
        // and 5, no setAnchorIndex call follows.
        pg.anchors.add(new Anchor(0,99));
        pg.anchors.add(new Anchor(1,100));
        pg.anchors.add(new Anchor(2,101));
        polygons.add(pg);

        // layout: 5
        p = new ArrayList<>();
        // Layout 5 is a full-width top band reaching down to 0.65 of the height, plus two bottom
        // quarters that start at 0.5. The band and the quarters share the strip from 0.5 to 0.65;
        // with height 200 that strip is y 100 to 130 across the whole width.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0 * width, 0.65f * height),
                new PointF(1 * width, 0.65f * height),
                new PointF(1 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.5f * height),
                new PointF(0 * width, 1 * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(0.5f * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0.5f * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        // The second values 102, 103 and 104 run on directly from layout 4's 99 to 101.
        pg.anchors.add(new Anchor(0,102));
        pg.anchors.add(new Anchor(1,103));
        pg.anchors.add(new Anchor(2,104));
        polygons.add(pg);

        // layout: 6
        p = new ArrayList<>();
        // Layout 6 has the same three rectangles as layout 11: left and right halves plus the 0.2
        // to 0.8 inset. The two layouts differ only in the second value of their single Anchor, 9
        // here and 1 there.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0 * width, 1 * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(0.5f * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0 * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0.2f * width, 0.2f * height),
                new PointF(0.2f * width, 0.8f * height),
                new PointF(0.8f * width, 0.8f * height),
                new PointF(0.8f * width, 0.2f * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        pg.anchors.add(new Anchor(2,9));
        pg.setAnchorIndex(2);
        polygons.add(pg);

        // layout: 7
        p = new ArrayList<>();
        // Layout 7 repeats the geometry of layout 0, with top and bottom halves and the 0.2 inset.
        // The only change is that its Anchor second value is 1 instead of 0.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0 * width, 0.5f * height),
                new PointF(1 * width, 0.5f * height),
                new PointF(1 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.5f * height),
                new PointF(0 * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0.2f * width, 0.2f * height),
                new PointF(0.2f * width, 0.8f * height),
                new PointF(0.8f * width, 0.8f * height),
                new PointF(0.8f * width, 0.2f * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        pg.anchors.add(new Anchor(2,1));
        pg.setAnchorIndex(2);
        polygons.add(pg);

        // layout: 8
        p = new ArrayList<>();
        // Layout 8 has two stacked rectangles on the left, each 0.58 of the width wide. A
        // right-hand rectangle runs from x 0.42 to 1 and y 0.25 to 0.75, overlapping both stacked
        // rectangles in the strip from 0.42 to 0.58. At width 100 that strip is x 42 to 58.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0 * width, 0.5f * height),
                new PointF(0.58f * width, 0.5f * height),
                new PointF(0.58f * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.5f * height),
                new PointF(0 * width, 1 * height),
                new PointF(0.58f * width, 1 * height),
                new PointF(0.58f * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0.42f * width, 0.25f * height),
                new PointF(0.42f * width, 0.75f * height),
                new PointF(1 * width, 0.75f * height),
                new PointF(1 * width, 0.25f * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        // All three anchors share the second value 9. Layouts 9 and 10 follow the same pattern
        // with 0 and 1.
        pg.anchors.add(new Anchor(0,9));
        pg.anchors.add(new Anchor(1,9));
        pg.anchors.add(new Anchor(2,9));
        polygons.add(pg);

        // layout: 9
        p = new ArrayList<>();
        // Layout 9 puts the stacked rectangles on the right, from x 0.46 to 1, and the mid-height
        // rectangle on the left, from 0 to 0.54. The overlap from 0.46 to 0.54 is narrower than
        // layout 8's 0.42 to 0.58.
        p.add(new PointF[]{
                new PointF(0.46f * width, 0 * height),
                new PointF(0.46f * width, 0.5f * height),
                new PointF(1 * width, 0.5f * height),
                new PointF(1 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(1 * width, 0.5f * height),
                new PointF(1 * width, 1 * height),
                new PointF(0.46f * width, 1 * height),
                new PointF(0.46f * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.25f * height),
                new PointF(0 * width, 0.75f * height),
                new PointF(0.54f * width, 0.75f * height),
                new PointF(0.54f * width, 0.25f * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        pg.anchors.add(new Anchor(0,0));
        pg.anchors.add(new Anchor(1,0));
        pg.anchors.add(new Anchor(2,0));
        polygons.add(pg);

        // layout: 10
        p = new ArrayList<>();
        // Layout 10 leaves small margins. The two top rectangles start at 0.02 and have a 0.02 gap
        // between x 0.5 and 0.52. The full-width bottom band runs from 0.48 to 0.98, overlapping
        // the top row by 0.02 and stopping short of the bottom edge. On a 500 by 500 canvas these
        // edges fall at 10, 250, 260, 240 and 490.
        p.add(new PointF[]{
                new PointF(0.02f * width, 0.02f * height),
                new PointF(0.02f * width, 0.5f * height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0.5f * width, 0.02f * height)
        });
        p.add(new PointF[]{
                new PointF(0.52f * width, 0.02f * height),
                new PointF(1 * width, 0.02f * height),
                new PointF(1 * width, 0.5f * height),
                new PointF(0.52f * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.48f * height),
                new PointF(1 * width, 0.48f * height),
                new PointF(1 * width, 0.98f * height),
                new PointF(0 * width, 0.98f * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        pg.anchors.add(new Anchor(0,1));
        pg.anchors.add(new Anchor(1,1));
        pg.anchors.add(new Anchor(2,1));
        polygons.add(pg);

        // layout: 11
        p = new ArrayList<>();
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0 * width, 1 * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(0.5f * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0 * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0.2f * width, 0.2f * height),
                new PointF(0.2f * width, 0.8f * height),
                new PointF(0.8f * width, 0.8f * height),
                new PointF(0.8f * width, 0.2f * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        // These are the same Anchor (2, 1) and setAnchorIndex(2) settings as layout 7, here
        // applied to a vertical split instead of a horizontal one.
        pg.anchors.add(new Anchor(2,1));
        pg.setAnchorIndex(2);
        polygons.add(pg);

        // layout: 12
        p = new ArrayList<>();
        // Layout 12 is three equal vertical columns, but the middle column is added first. Index 0
        // of this group is therefore the middle third, and indexes 1 and 2 are the left and right
        // thirds. The literal 0.3333333333f rounds to the nearest float, so at width 300 the first
        // boundary lands within float rounding of 100 rather than being computed exactly.
        p.add(new PointF[]{
                new PointF(0.3333333333f * width, 1 * height),
                new PointF(0.3333333333f * width, 0 * height),
                new PointF(0.6666666667f * width, 0 * height),
                new PointF(0.6666666667f * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(0.3333333333f * width, 1 * height),
                new PointF(0.3333333333f * width, 0 * height),
                new PointF(0 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0.6666666667f * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0 * height),
                new PointF(0.6666666667f * width, 0 * height)
        });
        // No filled assignment, Anchor or setAnchorIndex call is made, so this group keeps the
        // PolygonGroup defaults. Layouts 13, 15, 16, 18 to 25, 46 to 51 and 53 do the same.
        pg = new PolygonGroup(p);
        polygons.add(pg);

        // layout: 13
        p = new ArrayList<>();
        // Layout 13 has the right half as index 0. The left half is cut at 0.6666666667 of the
        // height into a lower piece (index 1) and an upper piece (index 2). With height 300 the
        // cut sits at about y 200, so the upper-left piece is twice as tall as the lower-left one.
        p.add(new PointF[]{
                new PointF(0.5f * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0 * height),
                new PointF(0.5f * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(0.5f * width, 0.6666666667f * height),
                new PointF(0 * width, 0.6666666667f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.6666666667f * height),
                new PointF(0 * width, 0 * height),
                new PointF(0.5f * width, 0 * height),
                new PointF(0.5f * width, 0.6666666667f * height)
        });
        pg = new PolygonGroup(p);
        polygons.add(pg);

        // layout: 14
        p = new ArrayList<>();
        // Layout 14 is top and bottom halves with an inset from x 0.2 to 0.8 and y 0.25 to 0.75.
        // This inset is shorter than the 0.2 to 0.8 square used by layouts 0, 6, 7 and 11.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0 * width, 0.5f * height),
                new PointF(1 * width, 0.5f * height),
                new PointF(1 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.5f * height),
                new PointF(0 * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0.2f * width, 0.25f * height),
                new PointF(0.2f * width, 0.75f * height),
                new PointF(0.8f * width, 0.75f * height),
                new PointF(0.8f * width, 0.25f * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        pg.setAnchorIndex(2);
        polygons.add(pg);

        // layout: 15
        p = new ArrayList<>();
        // Layout 15 adds a full-height right third first, then the left two-thirds split at half
        // height, bottom piece before top piece. On a 300 by 200 canvas the right piece spans x
        // 200 to 300, and the left pieces span x 0 to 200 with the split at y 100.
        p.add(new PointF[]{
                new PointF(0.6666666667f * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0 * height),
                new PointF(0.6666666667f * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(0.6666666667f * width, 1 * height),
                new PointF(0.6666666667f * width, 0.5f * height),
                new PointF(0 * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.5f * height),
                new PointF(0 * width, 0 * height),
                new PointF(0.6666666667f * width, 0 * height),
                new PointF(0.6666666667f * width, 0.5f * height)
        });
        pg = new PolygonGroup(p);
        polygons.add(pg);

        // layout: 16
        p = new ArrayList<>();
        // Although the area matches layout 4's left half, this rectangle's vertices begin at the
        // bottom-left corner (0, height) instead of the top-left one.
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(0.5f * width, 0 * height),
                new PointF(0 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0 * height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(1 * width, 0.5f * height),
                new PointF(1 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0.5f * height)
        });
        pg = new PolygonGroup(p);
        polygons.add(pg);

        // layout: 17
        p = new ArrayList<>();
        // Layout 17 places the same inset as layout 14 over left and right halves. On a 400 by 200
        // canvas the inset runs from (80, 50) to (320, 150) and crosses the split at x 200.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0 * width, 1 * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(0.5f * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0 * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0.2f * width, 0.25f * height),
                new PointF(0.2f * width, 0.75f * height),
                new PointF(0.8f * width, 0.75f * height),
                new PointF(0.8f * width, 0.25f * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        pg.setAnchorIndex(2);
        polygons.add(pg);

        // layout: 18
        p = new ArrayList<>();
        // Layout 18 is a full-height left third, with the right two-thirds cut at half height into
        // top and bottom pieces. On a 300 by 200 canvas that is x 0 to 100, then x 100 to 300 with
        // the cut at y 100.
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(0.3333333333f * width, 1 * height),
                new PointF(0.3333333333f * width, 0 * height),
                new PointF(0 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0.3333333333f * width, 0 * height),
                new PointF(0.3333333333f * width, 0.5f * height),
                new PointF(1 * width, 0.5f * height),
                new PointF(1 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0.3333333333f * width, 0.5f * height),
                new PointF(0.3333333333f * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0.5f * height)
        });
        pg = new PolygonGroup(p);
        polygons.add(pg);

        // layout: 19
        p = new ArrayList<>();
        // Layout 19 swaps layout 18's proportions: the undivided column is the left two-thirds,
        // and the split column is the right third, again cut at half height.
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(0.6666666667f * width, 1 * height),
                new PointF(0.6666666667f * width, 0 * height),
                new PointF(0 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0.6666666667f * width, 0 * height),
                new PointF(0.6666666667f * width, 0.5f * height),
                new PointF(1 * width, 0.5f * height),
                new PointF(1 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0.6666666667f * width, 0.5f * height),
                new PointF(0.6666666667f * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0.5f * height)
        });
        pg = new PolygonGroup(p);
        polygons.add(pg);

        // layout: 20
        p = new ArrayList<>();
        // Layout 20 is three equal full-width bands added top to bottom, with boundaries at a
        // third and two-thirds of the height.
        p.add(new PointF[]{
                new PointF(0 * width, 0.3333333333f * height),
                new PointF(1 * width, 0.3333333333f * height),
                new PointF(1 * width, 0 * height),
                new PointF(0 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.6666666667f * height),
                new PointF(0 * width, 0.3333333333f * height),
                new PointF(1 * width, 0.3333333333f * height),
                new PointF(1 * width, 0.6666666667f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(0 * width, 0.6666666667f * height),
                new PointF(1 * width, 0.6666666667f * height),
                new PointF(1 * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        polygons.add(pg);

        // layout: 21
        p = new ArrayList<>();
        // Layout 21 is a full-width top third, with the lower two-thirds divided into left and
        // right halves. On a 200 by 300 canvas the top band ends at about y 100 and the two lower
        // pieces meet at x 100.
        p.add(new PointF[]{
                new PointF(0 * width, 0.3333333333f * height),
                new PointF(1 * width, 0.3333333333f * height),
                new PointF(1 * width, 0 * height),
                new PointF(0 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(0.5f * width, 0.3333333333f * height),
                new PointF(0 * width, 0.3333333333f * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0.3333333333f * height),
                new PointF(0.5f * width, 0.3333333333f * height)
        });
        pg = new PolygonGroup(p);
        polygons.add(pg);

        // layout: 22
        p = new ArrayList<>();
        // Layout 22 adds the full-width bottom half first, then the top-left and top-right
        // quarters.
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0.5f * height),
                new PointF(0 * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.5f * height),
                new PointF(0 * width, 0 * height),
                new PointF(0.5f * width, 0 * height),
                new PointF(0.5f * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 0.5f * height),
                new PointF(0.5f * width, 0.5f * height)
        });
        pg = new PolygonGroup(p);
        polygons.add(pg);

        // layout: 23
        p = new ArrayList<>();
        // Layout 23 has bands from 0 to 0.25, 0.25 to 0.75 and 0.75 to 1, so the middle band is
        // twice as tall as either outer band. At height 400 the boundaries are y 100 and y 300.
        p.add(new PointF[]{
                new PointF(0 * width, 0.25f * height),
                new PointF(1 * width, 0.25f * height),
                new PointF(1 * width, 0 * height),
                new PointF(0 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.75f * height),
                new PointF(0 * width, 0.25f * height),
                new PointF(1 * width, 0.25f * height),
                new PointF(1 * width, 0.75f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(0 * width, 0.75f * height),
                new PointF(1 * width, 0.75f * height),
                new PointF(1 * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        polygons.add(pg);

        // layout: 24
        p = new ArrayList<>();
        // Layout 24 adds an undivided bottom third first, from 0.6666666667 to 1, then splits the
        // upper two-thirds into left and right halves.
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0.6666666667f * height),
                new PointF(0 * width, 0.6666666667f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.6666666667f * height),
                new PointF(0 * width, 0 * height),
                new PointF(0.5f * width, 0 * height),
                new PointF(0.5f * width, 0.6666666667f * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 0.6666666667f * height),
                new PointF(0.5f * width, 0.6666666667f * height)
        });
        pg = new PolygonGroup(p);
        polygons.add(pg);

        // layout: 25
        p = new ArrayList<>();
        // Layout 25 reverses layout 24's proportions: an undivided lower two-thirds starts at
        // 0.3333333333, and the top third is split into left and right halves. At height 300 the
        // cut is at about y 100, so each top piece is half the width and a third of the height.
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0.3333333333f * height),
                new PointF(0 * width, 0.3333333333f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.3333333333f * height),
                new PointF(0 * width, 0 * height),
                new PointF(0.5f * width, 0 * height),
                new PointF(0.5f * width, 0.3333333333f * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 0.3333333333f * height),
                new PointF(0.5f * width, 0.3333333333f * height)
        });
        pg = new PolygonGroup(p);
        polygons.add(pg);

        // layout: 26
        p = new ArrayList<>();
        // Layout 26 cuts along lines through the centre (0.5, 0.5): a left quadrilateral, a bottom
        // triangle from the centre to the two bottom corners, and a right quadrilateral. The
        // pieces share the centre point and cover the canvas without overlapping; their areas are
        // three eighths, a quarter and three eighths.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0.5f * width, 0 * height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0 * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0.5f * height),
                new PointF(1 * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 1 * height),
                new PointF(0.5f * width, 0.5f * height)
        });
        pg = new PolygonGroup(p);
        // From this layout through layout 45, every group has filled cleared and gets no anchor
        // calls.
        pg.filled = false;
        polygons.add(pg);

        // layout: 27
        p = new ArrayList<>();
        // Layout 27 is a top triangle from the two top corners to the centre, plus right and left
        // quadrilaterals that each run from the centre down to the bottom edge at x 0.5. The
        // triangle covers a quarter of the canvas and each quadrilateral three eighths.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(0.5f * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 1 * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(0.5f * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        polygons.add(pg);

        // layout: 28
        p = new ArrayList<>();
        // Layout 28 has a right triangle from the centre to the two right corners. The rest is
        // split along y 0.5, left of the centre, into an upper and a lower quadrilateral.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0 * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0.5f * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.5f * height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(1 * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        polygons.add(pg);

        // layout: 29
        p = new ArrayList<>();
        // Layout 29 mirrors layout 28 left to right: a left triangle reaches to the centre, and
        // the upper and lower quadrilaterals meet along y 0.5 on the right half.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0 * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 0.5f * height),
                new PointF(0.5f * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(1 * width, 0.5f * height),
                new PointF(1 * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        polygons.add(pg);

        // layout: 30
        p = new ArrayList<>();
        // Layout 30 splits along the diagonal from (width, 0) to (0, height). The lower-right half
        // is one triangle (index 2). The upper-left half is cut by the line from the top-left
        // corner to the centre into a top triangle and a left triangle.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(0.5f * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0 * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        polygons.add(pg);

        // layout: 31
        p = new ArrayList<>();
        // Layout 31 uses the other diagonal, from (0, 0) to (width, height). The lower-left half
        // is the last triangle, and the upper-right half is divided along the line from the
        // top-right corner to the centre.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(0.5f * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 1 * height),
                new PointF(0.5f * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(1 * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        polygons.add(pg);

        // layout: 32
        p = new ArrayList<>();
        // Layout 32 adds the upper-left half as its last triangle. The lower-right half is split
        // along the line from the bottom-right corner to the centre into a bottom triangle and a
        // right triangle.
        p.add(new PointF[]{
                new PointF(0.5f * width, 0.5f * height),
                new PointF(1 * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0.5f * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(0 * width, 0 * height),
                new PointF(1 * width, 0 * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        polygons.add(pg);

        // layout: 33
        p = new ArrayList<>();
        // Layout 33 adds the upper-right half first, then splits the lower-left half along the
        // line from the bottom-left corner to the centre into a left triangle and a bottom
        // triangle. Each small triangle covers a quarter of the canvas.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(0 * width, 0 * height),
                new PointF(0.5f * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0.5f * height),
                new PointF(1 * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        polygons.add(pg);

        // layout: 34
        p = new ArrayList<>();
        // Layout 34 keeps the top-right quarter as a square (index 2). The rest is divided along
        // the line from the centre to the bottom-left corner into a left quadrilateral and a
        // bottom quadrilateral, each covering three eighths of the area.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0.5f * width, 0 * height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0 * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0.5f * height),
                new PointF(1 * width, 0.5f * height),
                new PointF(1 * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 0.5f * height),
                new PointF(0.5f * width, 0.5f * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        polygons.add(pg);

        // layout: 35
        p = new ArrayList<>();
        // Layout 35 keeps the top-left quarter as a square and splits the remainder along the line
        // from the centre to the bottom-right corner.
        p.add(new PointF[]{
                new PointF(0 * width, 0.5f * height),
                new PointF(0 * width, 0 * height),
                new PointF(0.5f * width, 0 * height),
                new PointF(0.5f * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 1 * height),
                new PointF(0.5f * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.5f * height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(1 * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        polygons.add(pg);

        // layout: 36
        p = new ArrayList<>();
        // Layout 36 keeps the bottom-left quarter as a square and splits the remainder along the
        // line from the centre to the top-right corner.
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(0 * width, 0.5f * height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0.5f * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.5f * height),
                new PointF(0 * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(0.5f * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0.5f * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 1 * height),
                new PointF(0.5f * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        polygons.add(pg);

        // layout: 37
        p = new ArrayList<>();
        // Layout 37 keeps the bottom-right quarter as a square and splits the remainder along the
        // line from the centre to the top-left corner.
        p.add(new PointF[]{
                new PointF(1 * width, 1 * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(1 * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(1 * width, 0.5f * height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0 * width, 0 * height),
                new PointF(1 * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        polygons.add(pg);

        // layout: 38
        p = new ArrayList<>();
        // Layout 38 uses two parallel cuts, one from (width, 0) to (0, 0.5 height) and one from
        // (width, 0.5 height) to (0, height). This gives a top triangle, a middle parallelogram
        // and a bottom triangle; the parallelogram holds half the area and each triangle a
        // quarter.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(0 * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.5f * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 0.5f * height),
                new PointF(0 * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(1 * width, 0.5f * height),
                new PointF(1 * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        polygons.add(pg);

        // layout: 39
        p = new ArrayList<>();
        // Layout 39 tilts the cuts the other way: one runs from the top-left corner to the right
        // edge at half height, the other from the left edge at half height to the bottom-right
        // corner.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(1 * width, 0.5f * height),
                new PointF(1 * width, 1 * height),
                new PointF(0 * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.5f * height),
                new PointF(1 * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        polygons.add(pg);

        // layout: 40
        p = new ArrayList<>();
        // Layout 40 runs its parallel cuts from the top edge at x 0.5 to the bottom-left corner,
        // and from the top-right corner to the bottom edge at x 0.5. At width 200 the
        // parallelogram's top edge spans x 100 to 200 and its bottom edge x 0 to 100.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0.5f * width, 0 * height),
                new PointF(0 * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 1 * height),
                new PointF(0.5f * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        polygons.add(pg);

        // layout: 41
        p = new ArrayList<>();
        // Layout 41 slants the columns the other way: the cuts go from the top-left corner to the
        // bottom edge at x 0.5, and from the top edge at x 0.5 to the bottom-right corner.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0.5f * width, 0 * height),
                new PointF(1 * width, 1 * height),
                new PointF(0.5f * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        polygons.add(pg);

        // layout: 42
        p = new ArrayList<>();
        // Layout 42 is a downward-pointing triangle spanning the top edge with its tip at the
        // middle of the bottom edge, followed by the right and left triangles that fill the bottom
        // corners. The middle triangle covers half the area.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(0.5f * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 1 * height),
                new PointF(0.5f * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        polygons.add(pg);

        // layout: 43
        p = new ArrayList<>();
        // Layout 43 flips layout 42 vertically: an upward-pointing triangle sits on the bottom
        // edge with its tip at the middle of the top edge. The right and left corner triangles
        // follow.
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(0.5f * width, 0 * height),
                new PointF(1 * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0.5f * width, 0 * height),
                new PointF(0 * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        polygons.add(pg);

        // layout: 44
        p = new ArrayList<>();
        // Layout 44 cuts off two corner triangles. The top-left one has legs of half the width and
        // half the height; the bottom-right one runs from (width, 0.5833333333 height) to (0.5
        // width, height). The six-point last polygon covers everything else, tracing the top edge,
        // the right side, the lower hypotenuse, the bottom edge, the left side and the upper
        // hypotenuse. At height 1200 the lower triangle starts at about y 700.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0.5f * width, 0 * height),
                new PointF(0 * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(1 * width, 0.5833333333f * height),
                new PointF(1 * width, 1 * height),
                new PointF(0.5f * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 0.5833333333f * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(0 * width, 1 * height),
                new PointF(0 * width, 0.5f * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        polygons.add(pg);

        // layout: 45
        p = new ArrayList<>();
        // Layout 45 makes one straight cut from (width, 0.3333333333 height) to (0, 0.6666666667
        // height), which passes through the centre. The part below the cut is then split along the
        // line from the centre to (0.6666666667 width, height). The top piece covers half the
        // area.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 0.3333333333f * height),
                new PointF(0 * width, 0.6666666667f * height),
        });
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(0 * width, 0.6666666667f * height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0.6666666667f * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0.5f * width, 0.5f * height),
                new PointF(1 * width, 0.3333333333f * height),
                new PointF(1 * width, 1 * height),
                new PointF(0.6666666667f * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        pg.filled = false;
        polygons.add(pg);

        // layout: 46
        p = new ArrayList<>();
        // Layout 46 has three pieces meeting at the inner point (0.5833333333, 0.5833333333): a
        // top-left quadrilateral, a top-right quadrilateral, and a five-point lower piece. The
        // lower piece wraps from the right edge at 0.6666666667 across the bottom to the left edge
        // at 0.75. On a 1200 by 1200 canvas the meeting point is about (700, 700).
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0.4166666667f * width, 0 * height),
                new PointF(0.5833333333f * width, 0.5833333333f * height),
                new PointF(0 * width, 0.75f * height)
        });
        p.add(new PointF[]{
                new PointF(0.4166666667f * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 0.6666666667f * height),
                new PointF(0.5833333333f * width, 0.5833333333f * height)
        });
        p.add(new PointF[]{
                new PointF(1 * width, 0.6666666667f * height),
                new PointF(1 * width, 1 * height),
                new PointF(0 * width, 1 * height),
                new PointF(0 * width, 0.75f * height),
                new PointF(0.5833333333f * width, 0.5833333333f * height),
        });
        pg = new PolygonGroup(p);
        polygons.add(pg);

        // layout: 47
        p = new ArrayList<>();
        // Layout 47 is three full-width bands with sloping boundaries. The upper boundary falls
        // from y 0.4166666667 at the left to 0.25 at the right, and the lower one from 0.75 to
        // 0.5833333333. Both boundaries are higher on the right by a sixth of the height, so the
        // middle band is a third of the height everywhere, about 400 pixels at height 1200.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 0.25f * height),
                new PointF(0 * width, 0.4166666667f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.4166666667f * height),
                new PointF(1 * width, 0.25f * height),
                new PointF(1 * width, 0.5833333333f * height),
                new PointF(0 * width, 0.75f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.75f * height),
                new PointF(1 * width, 0.5833333333f * height),
                new PointF(1 * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        polygons.add(pg);

        // layout: 48
        p = new ArrayList<>();
        // Layout 48 adds the right half first, then the left half split at half height into a
        // bottom quarter and a top quarter. Layout 13 uses the same order but splits at
        // 0.6666666667.
        p.add(new PointF[]{
                new PointF(0.5f * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0 * height),
                new PointF(0.5f * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(0.5f * width, 1 * height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0 * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.5f * height),
                new PointF(0 * width, 0 * height),
                new PointF(0.5f * width, 0 * height),
                new PointF(0.5f * width, 0.5f * height)
        });
        pg = new PolygonGroup(p);
        polygons.add(pg);

        // layout: 49
        p = new ArrayList<>();
        // Layout 49 slopes its bands the opposite way to layout 47. The upper boundary runs from
        // 0.25 at the left to 0.4166666667 at the right, and the lower one from 0.75 to
        // 0.6666666667. The middle band therefore narrows from half the height at the left edge to
        // a quarter at the right.
        p.add(new PointF[]{
                new PointF(0 * width, 0.25f * height),
                new PointF(0 * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 0.4166666667f * height)
        });
        p.add(new PointF[]{
                new PointF(1 * width, 0.4166666667f * height),
                new PointF(1 * width, 0.6666666667f * height),
                new PointF(0 * width, 0.75f * height),
                new PointF(0 * width, 0.25f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.75f * height),
                new PointF(1 * width, 0.6666666667f * height),
                new PointF(1 * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        polygons.add(pg);

        // layout: 50
        p = new ArrayList<>();
        // Layout 50 is three columns with slanted boundaries, one from x 0.25 at the top to
        // 0.4166666667 at the bottom and one from 0.5833333333 to 0.75. Both shift right by a
        // sixth of the width, so the middle column is a third wide at every height. At width 600
        // its top spans 150 to 350 and its bottom 250 to 450.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0.25f * width, 0 * height),
                new PointF(0.4166666667f * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0.25f * width, 0 * height),
                new PointF(0.5833333333f * width, 0 * height),
                new PointF(0.75f * width, 1 * height),
                new PointF(0.4166666667f * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0.5833333333f * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 1 * height),
                new PointF(0.75f * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        polygons.add(pg);

        // layout: 51
        p = new ArrayList<>();
        // Layout 51 uses non-parallel slants, one from 0.25 to 0.4166666667 and one from 0.75 to
        // 0.6666666667. The middle column narrows from half the width at the top to a quarter at
        // the bottom.
        p.add(new PointF[]{
                new PointF(0 * width, 0 * height),
                new PointF(0.25f * width, 0 * height),
                new PointF(0.4166666667f * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0.25f * width, 0 * height),
                new PointF(0.75f * width, 0 * height),
                new PointF(0.6666666667f * width, 1 * height),
                new PointF(0.4166666667f * width, 1 * height)
        });
        p.add(new PointF[]{
                new PointF(0.75f * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 1 * height),
                new PointF(0.6666666667f * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        polygons.add(pg);

        // layout: 52
        p = new ArrayList<>();
        // Layout 52 has three pieces meeting at the centre. An upper-left quadrilateral is bounded
        // by the cut to (0.8333333333 width, 0), a lower-left quadrilateral by the cut to
        // (0.8333333333 width, height), and a five-point right piece lies between the two cuts. At
        // width 600 the right piece is 100 pixels wide along both the top and bottom edges.
        p.add(new PointF[]{
                new PointF(0 * width, 0.5f * height),
                new PointF(0 * width, 0 * height),
                new PointF(0.8333333333f * width, 0 * height),
                new PointF(0.5f * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0.8333333333f * width, 0 * height),
                new PointF(1 * width, 0 * height),
                new PointF(1 * width, 1 * height),
                new PointF(0.8333333333f * width, 1 * height),
                new PointF(0.5f * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.5f * height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0.8333333333f * width, 1 * height),
                new PointF(0 * width, 1 * height)
        });
        pg = new PolygonGroup(p);
        // After layout 45, this is the only layout that clears filled.
        pg.filled = false;
        polygons.add(pg);

        // layout: 53
        p = new ArrayList<>();
        // Layout 53 adds an undivided right two-thirds first, then the left third split at half
        // height into bottom and top pieces. These are the reverse proportions of layout 15.
        p.add(new PointF[]{
                new PointF(0.3333333333f * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0 * height),
                new PointF(0.3333333333f * width, 0 * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 1 * height),
                new PointF(0.3333333333f * width, 1 * height),
                new PointF(0.3333333333f * width, 0.5f * height),
                new PointF(0 * width, 0.5f * height)
        });
        p.add(new PointF[]{
                new PointF(0 * width, 0.5f * height),
                new PointF(0 * width, 0 * height),
                new PointF(0.3333333333f * width, 0 * height),
                new PointF(0.3333333333f * width, 0.5f * height)
        });
        pg = new PolygonGroup(p);
        // This is the 54th and last addition, so valid layout indexes into polygons run from 0 to
        // 53.
        polygons.add(pg);

    }
}
