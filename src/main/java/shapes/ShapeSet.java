/*
 * Builds a fixed set of thirteen polygon groups scaled to a given width and height, and stores
 * them in the inherited polygons list in a set order. The constructor does all the work. For each
 * group it computes corner positions as fractions of the width and height, fills a list of PointF
 * arrays, wraps that list in a PolygonGroup and appends it. Positions computed for one group are
 * reused by later ones, so the local floats act as a shared grid of x and y cut lines. Groups
 * carry no names, so their position in the list is the only thing that tells them apart here.
 */
package shapes;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own; all state is the polygons list inherited from GlyphBase, and that
 * list is filled once in the constructor.
 */
public class ShapeSet extends GlyphBase {

    // Each group holds polygons whose corners are fixed fractions of the given width and height.
    public ShapeSet(int width, int height) {
        // Assigns a fresh list, so each instance holds exactly the groups added below. Nothing
        // checks the arguments: a zero width puts every x at 0, and negative sizes mirror the
        // shapes.
        polygons = new ArrayList<PolygonGroup>();

        List<PointF[]> gridPolys = new ArrayList<PointF[]>();
        // For width 200 and height 300, x1 = 61.7, x2 = 138.3 and the rows fall at 0, 99.9, 199.8
        // and 300. That gives a centre column of three stacked cells, each 76.6 wide.
        float x1 = width * 0.3085f;
        float x2 = width * 0.6915f;
        float y0 = height * 0.0f;
        float y1 = height * 0.333f;
        float y2 = height * 0.666f;
        float y3 = height * 1.0f;
        // Each cell lists its corners row by row: the two y0 corners left then right, then the two
        // y1 corners left then right. Any code walking these arrays sees that order, not a trip
        // around the outline.
        gridPolys.add(new PointF[]{ new PointF(x1, y0), new PointF(x2, y0), new PointF(x1, y1), new PointF(x2, y1)});
        gridPolys.add(new PointF[]{ new PointF(x1, y1), new PointF(x2, y1), new PointF(x1, y2), new PointF(x2, y2)});
        gridPolys.add(new PointF[]{ new PointF(x1, y2), new PointF(x2, y2), new PointF(x1, y3), new PointF(x2, y3)});
        // The side columns are as wide as the centre one (0.383 of the width) and mirror each
        // other, since x3 + x6 and x4 + x5 both equal the full width. Their rows start at y4,
        // which is half a centre row, so the side cells are offset by half a cell. Because x4
        // (0.40425) exceeds x1 (0.3085), the side and centre cells overlap horizontally.
        float x3 = width * 0.02125f;
        float x4 = width * 0.40425f;
        float y4 = height * 0.1665f;
        float y5 = height * 0.4995f;
        float y6 = height * 0.8325f;
        gridPolys.add(new PointF[]{ new PointF(x3, y4), new PointF(x4, y4), new PointF(x3, y5), new PointF(x4, y5)});
        gridPolys.add(new PointF[]{ new PointF(x3, y5), new PointF(x4, y5), new PointF(x3, y6), new PointF(x4, y6)});
        float x5 = width * 0.59575f;
        float x6 = width * 0.97875f;
        gridPolys.add(new PointF[]{ new PointF(x5, y4), new PointF(x6, y4), new PointF(x5, y5), new PointF(x6, y5)});
        gridPolys.add(new PointF[]{ new PointF(x5, y5), new PointF(x6, y5), new PointF(x5, y6), new PointF(x6, y6)});
        PolygonGroup gridPolys1 = new PolygonGroup(gridPolys);
        // The seven Anchor entries below take first arguments 0 through 6, one per polygon in
        // gridPolys in list order, each paired with 70.
        gridPolys1.closed = false;
        gridPolys1.anchors.add(new Anchor(0, 70));
        gridPolys1.anchors.add(new Anchor(1, 70));
        gridPolys1.anchors.add(new Anchor(2, 70));
        gridPolys1.anchors.add(new Anchor(3, 70));
        gridPolys1.anchors.add(new Anchor(4, 70));
        gridPolys1.anchors.add(new Anchor(5, 70));
        gridPolys1.anchors.add(new Anchor(6, 70));
        polygons.add(gridPolys1);

        // A central six-point shape with corner pieces around it. For width 200 and height 300 the
        // six points are (50,105), (100,60), (150,105), (150,195), (100,240) and (50,195).
        List<PointF[]> octPolys = new ArrayList<PointF[]>();
        float x10 = width * 0.25f;
        float x9 = width * 0.5f;
        float y9 = height * 0.2f;
        float y10 = height * 0.35f;
        float y11 = height * 0.65f;
        float y12 = height * 0.8f;
        float x8 = width * 0.75f;
        float x7 = width * 0.85f;
        float y7 = height * 0.5f;
        float x0 = width * 0.0f;
        float x11 = width * 0.15f;
        float x12 = width * 1.0f;
        // y13 holds the same value as y3 (height times 1), and every later group uses y13 as its
        // full-height edge.
        float y13 = y3;
        // Point counts in this group are six, four or three, unlike the four-point cells in every
        // other group.
        octPolys.add(new PointF[]{new PointF(x10, y10), new PointF(x9, y9), new PointF(x8, y10), new PointF(x8, y11), new PointF(x9, y12), new PointF(x10, y11)});
        octPolys.add(new PointF[]{new PointF(x10, y11), new PointF(x0, y7), new PointF(x0, y0) ,  new PointF(x10, y0)});
        octPolys.add(new PointF[]{new PointF(x10, y10), new PointF(x10, y0), new PointF(x7, y0) });
        octPolys.add(new PointF[]{new PointF(x7, y0), new PointF(x12, y0), new PointF(x12, y7), new PointF(x9, y9) });
        octPolys.add(new PointF[]{new PointF(x8, y10), new PointF(x12, y7), new PointF(x12, y13), new PointF(x8, y13) });
        octPolys.add(new PointF[]{new PointF(x8, y11), new PointF(x8, y13), new PointF(x11, y13)});
        octPolys.add(new PointF[]{new PointF(x0, y7), new PointF(x9, y12), new PointF(x11, y13), new PointF(x0, y13) });

        PolygonGroup octPolys1 = new PolygonGroup(octPolys);
        // Marked open like the first group but, unlike it, given no anchors.
        octPolys1.closed = false;
        polygons.add(octPolys1);

        List<PointF[]> aPolys = new ArrayList<PointF[]>();
        // y22 and y20 split the height into thirds and x21 is one third of the width. For a 300 by
        // 300 box these are 100, 200 and 100. y21 = 125, x20 = 180 and x22 = 220 then cut the
        // right two-thirds into unequal cells.
        float y20 = height * 0.6666667f;
        float y22 = height * 0.33333334f;
        float x21 = width * 0.33333334f;
        float y21 = height * 0.41666666f;
        float x20 = width * 0.59999996f;
        float x22 = width * 0.73333335f;
        // The left third is three stacked cells. The right two-thirds are split at y21: the part
        // above it is divided at x20, the part below it at x22.
        aPolys.add(new PointF[]{new PointF(x0, y13), new PointF(x0, y20), new PointF(x21, y20), new PointF(x21, y13) });
        aPolys.add(new PointF[]{new PointF(x21, y20), new PointF(x21, y22), new PointF(x0, y22), new PointF(x0, y20) });
        aPolys.add(new PointF[]{new PointF(x21, y22), new PointF(x21, y0), new PointF(x0, y0), new PointF(x0, y22) });
        aPolys.add(new PointF[]{new PointF(x20, y21), new PointF(x20, y0), new PointF(x21, y0), new PointF(x21, y21) });
        aPolys.add(new PointF[]{new PointF(x20, y21), new PointF(x12, y21), new PointF(x12, y0), new PointF(x20, y0) });
        aPolys.add(new PointF[]{new PointF(x21, y13), new PointF(x22, y13), new PointF(x22, y21), new PointF(x21, y21) });
        aPolys.add(new PointF[]{new PointF(x22, y13), new PointF(x12, y13), new PointF(x12, y21), new PointF(x22, y21) });
        // No closed flag or anchors are set here. This group and every later one up to IPolys1
        // keep whatever PolygonGroup sets by default.
        PolygonGroup APolys1 = new PolygonGroup(aPolys);
        polygons.add(APolys1);

        List<PointF[]> ePolys = new ArrayList<PointF[]>();
        // Uses quarter-width columns. The first cell spans the full height of the left quarter,
        // and the other three quarter columns are each halved at y7.
        ePolys.add(new PointF[]{new PointF(x0, y13), new PointF(x10, y13), new PointF(x10, y0), new PointF(x0, y0) });
        ePolys.add(new PointF[]{new PointF(x9, y0), new PointF(x10, y0), new PointF(x10, y7), new PointF(x9, y7) });
        ePolys.add(new PointF[]{new PointF(x8, y0), new PointF(x9, y0), new PointF(x9, y7), new PointF(x8, y7) });
        ePolys.add(new PointF[]{new PointF(x8, y0), new PointF(x12, y0), new PointF(x12, y7), new PointF(x8, y7) });
        ePolys.add(new PointF[]{new PointF(x9, y7), new PointF(x10, y7), new PointF(x10, y13), new PointF(x9, y13) });
        ePolys.add(new PointF[]{new PointF(x9, y7), new PointF(x8, y7), new PointF(x8, y13), new PointF(x9, y13) });
        ePolys.add(new PointF[]{new PointF(x8, y7), new PointF(x12, y7), new PointF(x12, y13), new PointF(x8, y13) });
        PolygonGroup ePolys1 = new PolygonGroup(ePolys);
        polygons.add(ePolys1);

        List<PointF[]> oPolys = new ArrayList<PointF[]>();
        // x30 completes the thirds across the width. The top third stays one full-width band,
        // while the middle and bottom thirds are each cut into three columns at x21 and x30.
        float x30 = width * 0.6666667f;
        oPolys.add(new PointF[]{new PointF(x0, y22), new PointF(x0, y0), new PointF(x12, y0), new PointF(x12, y22) });
        oPolys.add(new PointF[]{new PointF(x0, y20), new PointF(x0, y22), new PointF(x21, y22), new PointF(x21, y20) });
        oPolys.add(new PointF[]{new PointF(x21, y22), new PointF(x30, y22), new PointF(x30, y20), new PointF(x21, y20) });
        oPolys.add(new PointF[]{new PointF(x30, y20), new PointF(x12, y20), new PointF(x12, y22), new PointF(x30, y22) });
        oPolys.add(new PointF[]{new PointF(x0, y13), new PointF(x0, y20), new PointF(x21, y20), new PointF(x21, y13) });
        oPolys.add(new PointF[]{new PointF(x21, y20), new PointF(x30, y20), new PointF(x30, y13), new PointF(x21, y13) });
        oPolys.add(new PointF[]{new PointF(x30, y13), new PointF(x12, y13), new PointF(x12, y20), new PointF(x30, y20) });
        PolygonGroup oPolys1 = new PolygonGroup(oPolys);
        polygons.add(oPolys1);

        List<PointF[]> nPolys = new ArrayList<PointF[]>();
        // Inverts the previous layout: the bottom and top thirds are each split into three
        // columns, and the middle third is one full-width band, listed last.
        nPolys.add(new PointF[]{new PointF(x0, y13), new PointF(x0, y20), new PointF(x21, y20), new PointF(x21, y13) });
        nPolys.add(new PointF[]{new PointF(x21, y20), new PointF(x30, y20), new PointF(x30, y13), new PointF(x21, y13) });
        nPolys.add(new PointF[]{new PointF(x30, y13), new PointF(x12, y13), new PointF(x12, y20), new PointF(x30, y20) });
        nPolys.add(new PointF[]{new PointF(x0, y22), new PointF(x0, y0), new PointF(x21, y0), new PointF(x21, y22) });
        nPolys.add(new PointF[]{new PointF(x30, y22), new PointF(x30, y0), new PointF(x21, y0), new PointF(x21, y22) });
        nPolys.add(new PointF[]{new PointF(x30, y0), new PointF(x12, y0), new PointF(x12, y22), new PointF(x30, y22) });
        nPolys.add(new PointF[]{new PointF(x0, y20), new PointF(x0, y22), new PointF(x12, y22), new PointF(x12, y20) });
        PolygonGroup nPolys1 = new PolygonGroup(nPolys);
        polygons.add(nPolys1);

        List<PointF[]> wPolys = new ArrayList<PointF[]>();
        // The left two-thirds of the bottom and middle bands are single cells and the top band has
        // three columns. The right third below the top band is split at y20 into a middle and a
        // bottom cell.
        wPolys.add(new PointF[]{new PointF(x0, y13), new PointF(x0, y20), new PointF(x30, y20), new PointF(x30, y13) });
        wPolys.add(new PointF[]{new PointF(x0, y20), new PointF(x0, y22), new PointF(x30, y22), new PointF(x30, y20) });
        wPolys.add(new PointF[]{new PointF(x21, y0), new PointF(x0, y0), new PointF(x0, y22), new PointF(x21, y22) });
        wPolys.add(new PointF[]{new PointF(x21, y0), new PointF(x30, y0), new PointF(x30, y22), new PointF(x21, y22) });
        wPolys.add(new PointF[]{new PointF(x30, y0), new PointF(x12, y0), new PointF(x12, y22), new PointF(x30, y22) });
        wPolys.add(new PointF[]{new PointF(x30, y20), new PointF(x12, y20), new PointF(x12, y22), new PointF(x30, y22) });
        wPolys.add(new PointF[]{new PointF(x30, y13), new PointF(x12, y13), new PointF(x12, y20), new PointF(x30, y20) });
        PolygonGroup wPolys1 = new PolygonGroup(wPolys);
        polygons.add(wPolys1);

        List<PointF[]> RPolys = new ArrayList<PointF[]>();
        // The top band is in three columns at x21 and x30, while the middle and bottom bands are
        // halved at x9.
        RPolys.add(new PointF[]{new PointF(x0, y20), new PointF(x0, y22), new PointF(x9, y22), new PointF(x9, y20) });
        RPolys.add(new PointF[]{new PointF(x21, y0), new PointF(x0, y0), new PointF(x0, y22), new PointF(x21, y22) });
        RPolys.add(new PointF[]{new PointF(x21, y22), new PointF(x21, y0), new PointF(x30, y0), new PointF(x30, y22) });
        RPolys.add(new PointF[]{new PointF(x30, y22), new PointF(x12, y22), new PointF(x12, y0), new PointF(x30, y0) });
        RPolys.add(new PointF[]{new PointF(x9, y20), new PointF(x12, y20), new PointF(x12, y22), new PointF(x9, y22) });
        RPolys.add(new PointF[]{new PointF(x0, y13), new PointF(x0, y20), new PointF(x9, y20), new PointF(x9, y13) });
        RPolys.add(new PointF[]{new PointF(x9, y13), new PointF(x12, y13), new PointF(x12, y20), new PointF(x9, y20) });
        PolygonGroup RPolys1 = new PolygonGroup(RPolys);
        polygons.add(RPolys1);

        List<PointF[]> TPolys = new ArrayList<PointF[]>();
        // y14 and y15 are the quarter heights. Together with y7 they cut the right third (x30 to
        // x12) into four stacked cells, while the left two-thirds keep three full-height bands.
        float y14 = height * 0.25f;
        float y15 = height * 0.75f;
        TPolys.add(new PointF[]{new PointF(x0, y22), new PointF(x0, y0), new PointF(x30, y0), new PointF(x30, y22) });
        TPolys.add(new PointF[]{new PointF(x0, y20), new PointF(x0, y22), new PointF(x30, y22), new PointF(x30, y20) });
        TPolys.add(new PointF[]{new PointF(x0, y13), new PointF(x0, y20), new PointF(x30, y20), new PointF(x30, y13) });
        TPolys.add(new PointF[]{new PointF(x12, y0), new PointF(x30, y0), new PointF(x30, y14), new PointF(x12, y14) });
        TPolys.add(new PointF[]{new PointF(x12, y14), new PointF(x12, y7), new PointF(x30, y7), new PointF(x30, y14) });
        TPolys.add(new PointF[]{new PointF(x12, y7), new PointF(x30, y7), new PointF(x30, y15), new PointF(x12, y15) });
        TPolys.add(new PointF[]{new PointF(x12, y15), new PointF(x30, y15), new PointF(x30, y13), new PointF(x12, y13) });
        PolygonGroup TPolys1 = new PolygonGroup(TPolys);
        polygons.add(TPolys1);

        List<PointF[]> UPolys = new ArrayList<PointF[]>();
        // The top band is halved at x30, the middle band is split in thirds, and the bottom band
        // is halved at x21 instead. The vertical seams therefore differ between top and bottom.
        UPolys.add(new PointF[]{new PointF(x0, y22), new PointF(x0, y0), new PointF(x30, y0), new PointF(x30, y22) });
        UPolys.add(new PointF[]{new PointF(x30, y22), new PointF(x30, y0), new PointF(x12, y0), new PointF(x12, y22) });
        UPolys.add(new PointF[]{new PointF(x0, y20), new PointF(x0, y22), new PointF(x21, y22), new PointF(x21, y20) });
        UPolys.add(new PointF[]{new PointF(x21, y22), new PointF(x30, y22), new PointF(x30, y20), new PointF(x21, y20) });
        UPolys.add(new PointF[]{new PointF(x30, y20), new PointF(x30, y22), new PointF(x12, y22), new PointF(x12, y20) });
        UPolys.add(new PointF[]{new PointF(x0, y13), new PointF(x21, y13), new PointF(x21, y20), new PointF(x0, y20) });
        UPolys.add(new PointF[]{new PointF(x12, y13), new PointF(x12, y20), new PointF(x21, y20), new PointF(x21, y13) });
        PolygonGroup UPolys1 = new PolygonGroup(UPolys);
        polygons.add(UPolys1);

        List<PointF[]> HPolys = new ArrayList<PointF[]>();
        // x45 is 7/24 of the width and x50 is exactly twice it, 7/12; for width 240 these are 70
        // and 140. The left block up to x50 is split into two columns and two rows at y15, three
        // quarters of the height. The right block from x50 keeps three rows at the thirds.
        float x45 = width * 0.29166666f;
        float x50 = width * 0.5833333f;
        HPolys.add(new PointF[]{new PointF(x0, y15), new PointF(x0, y0), new PointF(x45, y0), new PointF(x45, y15) });
        HPolys.add(new PointF[]{new PointF(x45, y15), new PointF(x45, y0), new PointF(x50, y0), new PointF(x50, y15) });
        HPolys.add(new PointF[]{new PointF(x0, y13), new PointF(x0, y15), new PointF(x45, y15), new PointF(x45, y13) });
        HPolys.add(new PointF[]{new PointF(x45, y13), new PointF(x45, y15), new PointF(x50, y15), new PointF(x50, y13) });
        HPolys.add(new PointF[]{new PointF(x50, y0), new PointF(x12, y0), new PointF(x12, y22), new PointF(x50, y22) });
        HPolys.add(new PointF[]{new PointF(x12, y22), new PointF(x50, y22), new PointF(x50, y20), new PointF(x12, y20) });
        HPolys.add(new PointF[]{new PointF(x50, y13), new PointF(x50, y20), new PointF(x12, y20), new PointF(x12, y13) });
        PolygonGroup HPolys1 = new PolygonGroup(HPolys);
        polygons.add(HPolys1);

        List<PointF[]> IPolys = new ArrayList<PointF[]>();
        // Same cells as the previous group, except that the left block's row split sits at y14, a
        // quarter of the height, instead of y15.
        IPolys.add(new PointF[]{new PointF(x0, y14), new PointF(x0, y0), new PointF(x45, y0), new PointF(x45, y14) });
        IPolys.add(new PointF[]{new PointF(x45, y14), new PointF(x45, y0), new PointF(x50, y0), new PointF(x50, y14) });
        IPolys.add(new PointF[]{new PointF(x0, y13), new PointF(x0, y14), new PointF(x45, y14), new PointF(x45, y13) });
        IPolys.add(new PointF[]{new PointF(x45, y13), new PointF(x45, y14), new PointF(x50, y14), new PointF(x50, y13) });
        IPolys.add(new PointF[]{new PointF(x50, y0), new PointF(x12, y0), new PointF(x12, y22), new PointF(x50, y22) });
        IPolys.add(new PointF[]{new PointF(x12, y22), new PointF(x50, y22), new PointF(x50, y20), new PointF(x12, y20) });
        IPolys.add(new PointF[]{new PointF(x50, y13), new PointF(x50, y20), new PointF(x12, y20), new PointF(x12, y13) });
        PolygonGroup IPolys1 = new PolygonGroup(IPolys);
        polygons.add(IPolys1);

        // Repeats the first group's seven cells, open flag and anchors point for point. Only the
        // bottom row uses y13 in place of y3, and both equal the full height. The two groups
        // therefore hold equal coordinates but separate PointF objects, so changing one leaves the
        // other as it was.
        List<PointF[]> oPoly = new ArrayList<PointF[]>();
        oPoly.add(new PointF[]{ new PointF(x1, y0), new PointF(x2, y0), new PointF(x1, y1), new PointF(x2, y1)});
        oPoly.add(new PointF[]{ new PointF(x1, y1), new PointF(x2, y1), new PointF(x1, y2), new PointF(x2, y2)});
        oPoly.add(new PointF[]{ new PointF(x1, y2), new PointF(x2, y2), new PointF(x1, y13), new PointF(x2, y13)});
        oPoly.add(new PointF[]{ new PointF(x3, y4), new PointF(x4, y4), new PointF(x3, y5), new PointF(x4, y5)});
        oPoly.add(new PointF[]{ new PointF(x3, y5), new PointF(x4, y5), new PointF(x3, y6), new PointF(x4, y6)});
        oPoly.add(new PointF[]{ new PointF(x5, y4), new PointF(x6, y4), new PointF(x5, y5), new PointF(x6, y5)});
        oPoly.add(new PointF[]{ new PointF(x5, y5), new PointF(x6, y5), new PointF(x5, y6), new PointF(x6, y6)});
        PolygonGroup oPoly1 = new PolygonGroup(oPoly);
        oPoly1.closed = false;
        oPoly1.anchors.add(new Anchor(0, 70));
        oPoly1.anchors.add(new Anchor(1, 70));
        oPoly1.anchors.add(new Anchor(2, 70));
        oPoly1.anchors.add(new Anchor(3, 70));
        oPoly1.anchors.add(new Anchor(4, 70));
        oPoly1.anchors.add(new Anchor(5, 70));
        oPoly1.anchors.add(new Anchor(6, 70));
        // Appended last, so it sits at index 12, while the matching grid group sits at index 0.
        polygons.add(oPoly1);
    }
}
