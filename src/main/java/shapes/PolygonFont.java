/*
 * Builds, once per construction, a fixed list of 37 polygon groups whose vertices are fractions of
 * the requested width and height. Each fraction lies between 0 and 1 and is multiplied by float
 * copies of the two arguments, so every point falls inside the rectangle from (0,0) to (wid,hit).
 * Each group is built from exactly five polygons collected in a fresh list, wrapped in a
 * PolygonGroup and appended to groups, so a group's position in that list follows the order of the
 * blocks below. Some groups then have filled or closed set, anchors added, or setLevel(4) called
 * through the handle G; the rest keep whatever PolygonGroup gives them by default.
 */
package shapes;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

// Glyph tiles built from polygons, scaled to the given width and height.
public class PolygonFont extends GlyphBase
{
    /**
     * All geometry is computed eagerly here and stored on this instance, so two fonts of different
     * sizes hold entirely separate point objects. wid and hit give the tile size in the same units
     * as the resulting points; for a 48 by 48 tile the point written as (0.7083333, 1) lands at
     * about (34, 48), and one written as (0.29166666, 0) at about (14, 0).
     */
    public PolygonFont(int wid, int hit)
    {
        // Converting to float once lets every coordinate be a float-by-float product. The
        // int-to-float conversion is exact for magnitudes up to 16,777,216. A zero argument
        // collapses every point onto one axis, and a negative argument mirrors all shapes across
        // that axis, because nothing here checks the sign.
        float w=wid, h=hit;
        // groups is replaced by a new empty list before anything is added, so each instance ends
        // up with exactly the 37 groups appended below and nothing left over from a previous fill.
        groups=new ArrayList<PolygonGroup>();
        // Holds the polygons of the group currently being built; each PointF[] is one polygon
        // whose vertices are listed in drawing order, and each group in this constructor gets
        // exactly five of them.
        List<PointF[]> polygons = new ArrayList<PointF[]>();
        // First group: four 0.7083333 by 0.29166666 rectangles arranged as a pinwheel around a
        // central square. Their areas add up to the whole tile (4 × 0.7083 × 0.2917 ≈ 0.826, plus
        // 0.4167² ≈ 0.174), so the five pieces cover it without overlap; at 48 by 48 each arm is
        // 34 by 14 and the centre square is 20 by 20.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.000, h*(float)0.7083333), new PointF(w*(float)0.7083333, h*(float)0.7083333), new PointF(w*(float)0.7083333, h*(float)1)});

        // Arm along the x = 0 edge, from y = 0 down to 0.7083333; its far end meets the end of the
        // arm added just above.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.29166666, h*(float)0.000), new PointF(w*(float)0.29166666, h*(float)0.7083333), new PointF(w*(float)0.000, h*(float)0.7083333)});

        // Arm along the y = 0 edge, starting where the previous arm stops at x = 0.29166666 and
        // running to the right edge; each arm starts where the next one ends, which is what keeps
        // the pinwheel free of gaps.
        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)1, h*(float)0.29166666), new PointF(w*(float)0.29166666, h*(float)0.29166666), new PointF(w*(float)0.29166666, h*(float)0.000)});

        // Arm along the x = 1 edge, from y = 0.29166666 to 1, closing the loop back to the first
        // arm at x = 0.7083333.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.7083333, h*(float)1), new PointF(w*(float)1, h*(float)1), new PointF(w*(float)1, h*(float)0.29166666), new PointF(w*(float)0.7083333, h*(float)0.29166666)});

        // The centre square spans 0.29166666 to 0.7083333 on both axes, and each of its corners is
        // the inner end of one arm, so it shares a full edge with every arm.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.29166666, h*(float)0.7083333), new PointF(w*(float)0.29166666, h*(float)0.29166666), new PointF(w*(float)0.7083333, h*(float)0.29166666), new PointF(w*(float)0.7083333, h*(float)0.7083333)});

        // G is only a handle to the most recently created group, so that its fields can be set
        // after it has been added. Writing the add and the assignment as one expression guarantees
        // that the object changed later is the very one stored in groups.
        PolygonGroup G;
        // The first group has no fields changed after creation, so it keeps PolygonGroup's
        // defaults.
        groups.add(G=new PolygonGroup(polygons));

        // Each group gets a new list object, so no two groups are ever handed the same list.
        // Clearing and reusing the old list instead would empty the very list object already
        // passed to the previous group.
        polygons=new ArrayList<PointF[]>();
        // Second group: four corner hexagons and a central octagon. The corner pieces meet one
        // another at the edge midpoints (0.5,0), (1,0.5), (0.5,1) and (0,0.5), and their inner
        // edges trace the octagon's outline.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)0.000), new PointF(w*(float)0.500, h*(float)0.200), new PointF(w*(float)0.38889167, h*(float)0.38889167), new PointF(w*(float)0.200, h*(float)0.500), new PointF(w*(float)0.000, h*(float)0.500), new PointF(w*(float)0.000, h*(float)0.000)});

        // Corner piece at (1,0); it shares the vertices (0.5,0) and (0.5,0.2) with the previous
        // piece, so the two meet along the segment x = 0.5 from y = 0 to 0.2.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)0.000), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)0.800, h*(float)0.500), new PointF(w*(float)0.61111087, h*(float)0.38889167), new PointF(w*(float)0.500, h*(float)0.200)});

        // Corner piece at (0,1), joined to the first piece along y = 0.5 from x = 0 to 0.2.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.000, h*(float)0.500), new PointF(w*(float)0.200, h*(float)0.500), new PointF(w*(float)0.38889167, h*(float)0.6110833), new PointF(w*(float)0.500, h*(float)0.800), new PointF(w*(float)0.500, h*(float)1)});

        // Corner piece at (1,1); it closes the ring, touching the second piece along y = 0.5 from
        // x = 0.8 to 1 and the third along x = 0.5 from y = 0.8 to 1.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)1), new PointF(w*(float)0.500, h*(float)0.800), new PointF(w*(float)0.61110836, h*(float)0.61110836), new PointF(w*(float)0.800, h*(float)0.500), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)1, h*(float)1)});

        // The octagon's eight vertices are exactly the inner vertices of the four corner pieces,
        // so each of its edges is also an edge of one corner piece. On a 100 by 100 tile it
        // reaches from 20 to 80 on each axis.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)0.800), new PointF(w*(float)0.38889167, h*(float)0.6110833), new PointF(w*(float)0.200, h*(float)0.500), new PointF(w*(float)0.38889167, h*(float)0.38889167), new PointF(w*(float)0.500, h*(float)0.200), new PointF(w*(float)0.61111087, h*(float)0.38889167), new PointF(w*(float)0.800, h*(float)0.500), new PointF(w*(float)0.61110836, h*(float)0.61110836)});

        groups.add(G=new PolygonGroup(polygons));
        // Group 2 is the only group in this constructor that sets both filled and closed; groups
        // 11 and 12 set filled alone.
        G.filled=true;
        G.closed=false;

        polygons=new ArrayList<PointF[]>();
        // Third group: four 0.5 by 0.5 quadrants that together cover the tile, plus an inner
        // square. This same quadrant set is repeated by the fourth to ninth groups, except the
        // fourth and fifth, which use different shapes.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.000), new PointF(w*(float)0.000, h*(float)0.000)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.500, h*(float)1), new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)0.000, h*(float)0.500)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)0.500, h*(float)0.000)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)1), new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)1, h*(float)1)});

        // The inner square spans 0.2 to 0.8, so it overlaps every quadrant; on a 100 by 100 tile
        // it is 60 wide and covers a 30 by 30 corner of each quadrant.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.200, h*(float)0.200), new PointF(w*(float)0.200, h*(float)0.800), new PointF(w*(float)0.800, h*(float)0.800), new PointF(w*(float)0.800, h*(float)0.200)});


        groups.add(G=new PolygonGroup(polygons));
        // Only closed is changed here; filled keeps its default.
        G.closed=false;

        // The first argument 4 equals the zero-based position of the inner square, the fifth
        // polygon added to this list; the anchors of later groups also use first arguments in the
        // range 0 to 4 only.
        G.anchors.add(new Anchor(4, 0));
        G.setLevel(4);

        polygons=new ArrayList<PointF[]>();

        // Fourth group: four squares of side 0.5352, one at each corner, which overlap instead of
        // meeting at 0.5. On a 100 by 100 tile the squares reach 0 to 53.52 and 46.48 to 100, so
        // neighbours share a band 7.04 wide along each midline, and all four overlap in a 7.04 by
        // 7.04 square at the centre.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.535200), new PointF(w*(float)0.535200, h*(float)0.535200), new PointF(w*(float)0.535200, h*(float)0.000), new PointF(w*(float)0.000, h*(float)0.000)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.535200, h*(float)1), new PointF(w*(float)0.535200, h*(float)0.464800), new PointF(w*(float)0.000, h*(float)0.464800)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.464800, h*(float)0.535200), new PointF(w*(float)1, h*(float)0.535200), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)0.464800, h*(float)0.000)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.464800, h*(float)1), new PointF(w*(float)0.464800, h*(float)0.464800), new PointF(w*(float)1, h*(float)0.464800), new PointF(w*(float)1, h*(float)1)});

        // The inner square spans 0.181 to 0.819, 63.8 units wide on a 100 by 100 tile, slightly
        // larger than the third group's 0.2 to 0.8 square.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.181000, h*(float)0.181000), new PointF(w*(float)0.181000, h*(float)0.819000), new PointF(w*(float)0.819000, h*(float)0.819000), new PointF(w*(float)0.819000, h*(float)0.181000)});

        groups.add(G=new PolygonGroup(polygons));
        G.closed=false;

        // These five anchors use first arguments 0 to 4, one for every polygon position in this
        // group, and pass character literals as the second argument where the third, seventh and
        // eighth groups pass the ints 0 or 1.
        G.anchors.add(new Anchor(0, 'a'));
        G.anchors.add(new Anchor(1, '^'));
        G.anchors.add(new Anchor(2, '`'));
        G.anchors.add(new Anchor(3, '_'));
        G.anchors.add(new Anchor(4, 'b'));
        G.setLevel(4);

        polygons=new ArrayList<PointF[]>();
        // Fifth group: five equal diamonds, each a square turned 45 degrees with half-diagonal
        // 0.25. The centre diamond sits at (0.5,0.5) and the others at (0.25,0.25), (0.75,0.25),
        // (0.25,0.75) and (0.75,0.75). Each outer diamond shares one edge with the centre diamond;
        // for example (0.25,0.5)–(0.5,0.25) appears in both the first and second polygons.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)0.250), new PointF(w*(float)0.250, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.750), new PointF(w*(float)0.750, h*(float)0.500)});

        // Because the diamonds only touch at their tips, their union leaves triangular gaps at the
        // four tile corners and along every edge; (0,0) and (0.5,0), for instance, are not covered
        // by any polygon here.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.250, h*(float)0.000), new PointF(w*(float)0.000, h*(float)0.250), new PointF(w*(float)0.250, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.250)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.750, h*(float)0.000), new PointF(w*(float)0.500, h*(float)0.250), new PointF(w*(float)0.750, h*(float)0.500), new PointF(w*(float)1, h*(float)0.250)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.250, h*(float)0.500), new PointF(w*(float)0.000, h*(float)0.750), new PointF(w*(float)0.250, h*(float)1), new PointF(w*(float)0.500, h*(float)0.750)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.750, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.750), new PointF(w*(float)0.750, h*(float)1), new PointF(w*(float)1, h*(float)0.750)});

        groups.add(G=new PolygonGroup(polygons));
        // closed is the only change for this group; it has no anchors and no setLevel call.
        G.closed=false;

        polygons=new ArrayList<PointF[]>();
        // Sixth group: the same four quadrants as the third group, plus a centre diamond.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.000), new PointF(w*(float)0.000, h*(float)0.000)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.500, h*(float)1), new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)0.000, h*(float)0.500)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)0.500, h*(float)0.000)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)1), new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)1, h*(float)1)});

        // The diamond's tips sit at 0.252 and 0.748 instead of 0.25 and 0.75; on a 100 by 100 tile
        // they land at 25.2 and 74.8, so the diamond is slightly smaller than the fifth group's
        // centre diamond.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)0.252000), new PointF(w*(float)0.252000, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.748000), new PointF(w*(float)0.748000, h*(float)0.500)});

        groups.add(G=new PolygonGroup(polygons));
        G.closed=false;

        // Anchors are given only for positions 0 to 3, the four quadrants; the diamond at position
        // 4 gets none, which reverses the third group, where only position 4 is anchored.
        G.anchors.add(new Anchor(0, 'N'));
        G.anchors.add(new Anchor(1, 'O'));
        G.anchors.add(new Anchor(2, 'P'));
        G.anchors.add(new Anchor(3, 'Q'));
        G.setLevel(4);

        polygons=new ArrayList<PointF[]>();
        // Seventh group: the quadrants again, with an inner square from 0.25 to 0.75 whose corners
        // are the quadrants' centres; on a 100 by 100 tile it overlaps each quadrant in a 25 by 25
        // square.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.000), new PointF(w*(float)0.000, h*(float)0.000)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.500, h*(float)1), new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)0.000, h*(float)0.500)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)0.500, h*(float)0.000)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.500, h*(float)1), new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)1, h*(float)1)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.250, h*(float)0.250), new PointF(w*(float)0.250, h*(float)0.750), new PointF(w*(float)0.750, h*(float)0.750), new PointF(w*(float)0.750, h*(float)0.250)});

        groups.add(G=new PolygonGroup(polygons));
        G.closed=false;

        // Same first argument as the third group's anchor, but with 1 as the second argument
        // instead of 0.
        G.anchors.add(new Anchor(4, 1));
        G.setLevel(4);

        polygons=new ArrayList<PointF[]>();
        // Eighth group: its points match the third group exactly, quadrants plus the 0.2 to 0.8
        // inner square, so the only difference between the two groups lies in the anchors added
        // below.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.000), new PointF(w*(float)0.000, h*(float)0.000)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.500, h*(float)1), new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)0.000, h*(float)0.500)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)0.500, h*(float)0.000)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)1), new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)1, h*(float)1)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.200, h*(float)0.200), new PointF(w*(float)0.200, h*(float)0.800), new PointF(w*(float)0.800, h*(float)0.800), new PointF(w*(float)0.800, h*(float)0.200)});

        groups.add(G=new PolygonGroup(polygons));
        G.closed=false;

        // Every polygon position from 0 to 4 receives an anchor with second argument 0, against
        // the third group's single anchor at position 4.
        G.anchors.add(new Anchor(0, 0));
        G.anchors.add(new Anchor(1, 0));
        G.anchors.add(new Anchor(2, 0));
        G.anchors.add(new Anchor(3, 0));
        G.anchors.add(new Anchor(4, 0));
        G.setLevel(4);

        polygons=new ArrayList<PointF[]>();
        // Ninth group: the same points as the seventh group, quadrants plus the 0.25 to 0.75
        // square, but with no anchors, only closed and setLevel(4).
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.000), new PointF(w*(float)0.000, h*(float)0.000)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.500, h*(float)1), new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)0.000, h*(float)0.500)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)0.500, h*(float)0.000)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)1), new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)1, h*(float)1)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.250, h*(float)0.250), new PointF(w*(float)0.250, h*(float)0.750), new PointF(w*(float)0.750, h*(float)0.750), new PointF(w*(float)0.750, h*(float)0.250)});

        groups.add(G=new PolygonGroup(polygons));
        G.closed=false;
        G.setLevel(4);

        polygons=new ArrayList<PointF[]>();
        // Tenth group: four trapezoids forming a bevelled frame around a centre square spanning
        // 1/3 to 2/3. Each trapezoid runs from one full tile edge in to one side of the square,
        // and neighbours meet along the diagonals from the tile corners, so the five pieces cover
        // the tile; on a 90 by 90 tile the square spans 30 to 60.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)0.6666667, h*(float)0.33333334), new PointF(w*(float)0.33333334, h*(float)0.33333334)});

        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)1, h*(float)1), new PointF(w*(float)0.6666667, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)0.33333334)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.6666667, h*(float)0.6666667), new PointF(w*(float)1, h*(float)1), new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.33333334, h*(float)0.6666667)});

        // The trapezoid on the x = 0 edge; its inner side is the centre square's side at x = 1/3,
        // from y = 1/3 to 2/3.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.33333334, h*(float)0.33333334), new PointF(w*(float)0.33333334, h*(float)0.6666667), new PointF(w*(float)0.000, h*(float)1)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.33333334, h*(float)0.33333334), new PointF(w*(float)0.6666667, h*(float)0.33333334), new PointF(w*(float)0.6666667, h*(float)0.6666667), new PointF(w*(float)0.33333334, h*(float)0.6666667)});

        groups.add(G=new PolygonGroup(polygons));
        G.closed=false;

        polygons=new ArrayList<PointF[]>();
        // Eleventh group: a 3 by 3 grid of thirds whose nine cells are covered by two L-shaped
        // hexagons of three cells each and three single cells. The first L takes the cell at the
        // origin and its two neighbours along each axis.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.6666667, h*(float)0.000), new PointF(w*(float)0.6666667, h*(float)0.33333334), new PointF(w*(float)0.33333334, h*(float)0.33333334), new PointF(w*(float)0.33333334, h*(float)0.6666667), new PointF(w*(float)0.000, h*(float)0.6666667)});

        // The second L takes the cells at columns 1 to 2 and rows 1 to 2, minus the centre cell,
        // which stays separate at position 3 in this list.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.6666667, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)1, h*(float)1), new PointF(w*(float)0.33333334, h*(float)1), new PointF(w*(float)0.33333334, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)0.6666667)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.6666667, h*(float)0.000), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)0.6666667, h*(float)0.33333334)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.33333334, h*(float)0.33333334), new PointF(w*(float)0.6666667, h*(float)0.33333334), new PointF(w*(float)0.6666667, h*(float)0.6666667), new PointF(w*(float)0.33333334, h*(float)0.6666667)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.6666667), new PointF(w*(float)0.33333334, h*(float)0.6666667), new PointF(w*(float)0.33333334, h*(float)1), new PointF(w*(float)0.000, h*(float)1)});

        groups.add(G=new PolygonGroup(polygons));
        // Sets filled alone; closed keeps its default, unlike the second group.
        G.filled=true;

        polygons=new ArrayList<PointF[]>();
        // Twelfth group: the eleventh group reflected across the line x = 0.5. The single cells
        // move from (2/3..1, 0..1/3) and (0..1/3, 2/3..1) to (0..1/3, 0..1/3) and (2/3..1,
        // 2/3..1), and the L shapes take the other pair of corners, though the polygons are listed
        // in a different order.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.33333334), new PointF(w*(float)0.33333334, h*(float)0.33333334), new PointF(w*(float)0.33333334, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)1), new PointF(w*(float)0.000, h*(float)1)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.33333334, h*(float)0.33333334), new PointF(w*(float)0.33333334, h*(float)0.000), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)0.33333334)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.33333334), new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.33333334, h*(float)0.000), new PointF(w*(float)0.33333334, h*(float)0.33333334)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.33333334, h*(float)0.33333334), new PointF(w*(float)0.6666667, h*(float)0.33333334), new PointF(w*(float)0.6666667, h*(float)0.6666667), new PointF(w*(float)0.33333334, h*(float)0.6666667)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.6666667, h*(float)0.6666667), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)1, h*(float)1), new PointF(w*(float)0.6666667, h*(float)1)});

        groups.add(G=new PolygonGroup(polygons));
        G.filled=true;

        polygons=new ArrayList<PointF[]>();
        // Thirteenth group, the only one that uses triangles: four right triangles at the corners,
        // each with legs of 0.5, plus a centre diamond through the edge midpoints. Each triangle's
        // long side is one side of the diamond, and the areas 4 × 0.125 + 0.5 add up to the whole
        // tile.
        polygons.add(new PointF[]{
                new PointF(w*(float)0.500, h*(float)0.000), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)1, h*(float)0.500)});

        polygons.add(new PointF[]{
                new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)1, h*(float)1), new PointF(w*(float)0.500, h*(float)1)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.500, h*(float)1), new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.000, h*(float)0.500)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.500), new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.500, h*(float)0.000)});

        // The diamond's vertices are the four edge midpoints, so it touches every tile edge but no
        // corner.
        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.000), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)0.500, h*(float)1)});

        groups.add(G=new PolygonGroup(polygons));
        G.closed=false;

        polygons=new ArrayList<PointF[]>();
        // Fourteenth group: each quadrant with its inner corner cut off becomes a pentagon, and
        // the four cut-off triangles together form the centre diamond with tips at 0.25 and 0.75.
        // The pentagons meet one another along the midlines x = 0.5 and y = 0.5.
        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.500, h*(float)0.000), new PointF(w*(float)0.500, h*(float)0.250), new PointF(w*(float)0.250, h*(float)0.500), new PointF(w*(float)0.000, h*(float)0.500)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.500, h*(float)0.000), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)0.750, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.250)});

        polygons.add(new PointF[]{
                new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)1, h*(float)1), new PointF(w*(float)0.500, h*(float)1), new PointF(w*(float)0.500, h*(float)0.750), new PointF(w*(float)0.750, h*(float)0.500)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.500), new PointF(w*(float)0.250, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.750), new PointF(w*(float)0.500, h*(float)1), new PointF(w*(float)0.000, h*(float)1)});

        // Same diamond as the fifth group's centre diamond; it fills exactly the notch left by the
        // four pentagons above.
        polygons.add(new PointF[]{
                new PointF(w*(float)0.500, h*(float)0.250), new PointF(w*(float)0.750, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.750), new PointF(w*(float)0.250, h*(float)0.500)});

        groups.add(G=new PolygonGroup(polygons));
        G.closed=false;

        polygons=new ArrayList<PointF[]>();
        // Fifteenth group: four pieces wrapped around a 1/3 to 2/3 centre square, each joined to
        // it by one slanted edge. The areas are 5/18 for each of the two larger trapezoids and
        // 3/18 for each smaller one, plus 2/18 for the square, which sums to 1, so the tile is
        // covered without overlap.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.33333334), new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)0.6666667, h*(float)0.33333334)});

        // This larger trapezoid takes the whole x = 1 edge and slants from (1,0) to (2/3,1/3),
        // matching the slanted edge of the previous piece.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.6666667, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)1, h*(float)1), new PointF(w*(float)0.6666667, h*(float)1)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.33333334), new PointF(w*(float)0.33333334, h*(float)0.33333334), new PointF(w*(float)0.33333334, h*(float)0.6666667), new PointF(w*(float)0.000, h*(float)1)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.33333334, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)1), new PointF(w*(float)0.000, h*(float)1)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.33333334, h*(float)0.6666667), new PointF(w*(float)0.33333334, h*(float)0.33333334), new PointF(w*(float)0.6666667, h*(float)0.33333334), new PointF(w*(float)0.6666667, h*(float)0.6666667)});

        groups.add(G=new PolygonGroup(polygons));
        G.closed=false;

        polygons=new ArrayList<PointF[]>();
        // Sixteenth group: four quadrilaterals swirl around a centre diamond. Each has a long
        // slanted edge that passes along one diamond side; for example, the edge from (0.75,0) to
        // (0.25,0.5) contains the diamond side from (0.5,0.25) to (0.25,0.5).
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.750, h*(float)0.000), new PointF(w*(float)0.250, h*(float)0.500), new PointF(w*(float)0.000, h*(float)0.250)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.750, h*(float)0.000), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)1, h*(float)0.750), new PointF(w*(float)0.500, h*(float)0.250)});

        // This piece mirrors the first one through the centre: (0.75,0) maps to (0.25,1), and
        // (0.25,0.5) maps to (0.75,0.5).
        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)0.750), new PointF(w*(float)1, h*(float)1), new PointF(w*(float)0.250, h*(float)1), new PointF(w*(float)0.750, h*(float)0.500)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.250), new PointF(w*(float)0.500, h*(float)0.750), new PointF(w*(float)0.250, h*(float)1), new PointF(w*(float)0.000, h*(float)1)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)0.250), new PointF(w*(float)0.750, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.750), new PointF(w*(float)0.250, h*(float)0.500)});

        groups.add(G=new PolygonGroup(polygons));
        G.closed=false;

        polygons=new ArrayList<PointF[]>();
        // Seventeenth group: a tall diamond from (0.5,0) to (0.5,1), 0.5 wide at y = 0.5, flanked
        // by four quadrilaterals that fill the rest. Each left piece's slanted edge runs from a
        // diamond tip to the diamond's side vertex at (0.25,0.5).
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.500, h*(float)0.000), new PointF(w*(float)0.250, h*(float)0.500), new PointF(w*(float)0.000, h*(float)0.500)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.500), new PointF(w*(float)0.250, h*(float)0.500), new PointF(w*(float)0.500, h*(float)1), new PointF(w*(float)0.000, h*(float)1)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)0.000), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)0.750, h*(float)0.500)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.750, h*(float)0.500), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)1, h*(float)1), new PointF(w*(float)0.500, h*(float)1)});

        // The tall diamond is listed last, at position 4, as the centre shape is in every group
        // from the third through the seventeenth.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)0.000), new PointF(w*(float)0.750, h*(float)0.500), new PointF(w*(float)0.500, h*(float)1), new PointF(w*(float)0.250, h*(float)0.500)});

        groups.add(G=new PolygonGroup(polygons));
        G.closed=false;

        polygons=new ArrayList<PointF[]>();
        // Eighteenth group, the first of twenty rectangle-only groups that follow: the half x from
        // 0 to 0.5 is split into two squares at y = 0.5, and the other half into three bands at y
        // = 1/3 and 2/3.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.500, h*(float)1), new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)0.000, h*(float)0.500)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.000, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.000)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)1), new PointF(w*(float)1, h*(float)1), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)0.500, h*(float)0.6666667)});

        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)0.500, h*(float)0.000), new PointF(w*(float)0.500, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.33333334)});

        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)0.500, h*(float)0.33333334), new PointF(w*(float)0.500, h*(float)0.6666667)});

        // groups.add is called without assigning G, so G still refers to the seventeenth group,
        // and no later line touches G. To change flags, anchors or level on any group from here
        // on, the G= form has to be used again or the wrong group would be changed.
        groups.add(new PolygonGroup(polygons));

        polygons=new ArrayList<PointF[]>();
        // The band y from 0.5 to 1 is split into two halves at x = 0.5, and the band y from 0 to
        // 0.5 into thirds at x = 1/3 and 2/3.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.000, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)0.500, h*(float)1)});

        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)1), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)0.500, h*(float)1)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.000, h*(float)0.500), new PointF(w*(float)0.33333334, h*(float)0.500), new PointF(w*(float)0.33333334, h*(float)0.000)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.6666667, h*(float)0.000), new PointF(w*(float)0.33333334, h*(float)0.000), new PointF(w*(float)0.33333334, h*(float)0.500), new PointF(w*(float)0.6666667, h*(float)0.500)});

        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)0.6666667, h*(float)0.000), new PointF(w*(float)0.6666667, h*(float)0.500), new PointF(w*(float)1, h*(float)0.500)});

        groups.add(new PolygonGroup(polygons));

        polygons=new ArrayList<PointF[]>();
        // Three bands at thirds of the height: the y 2/3 to 1 band is split at x = 1/3, the middle
        // band spans the full width, and the y 0 to 1/3 band is split at x = 2/3.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.000, h*(float)0.6666667), new PointF(w*(float)0.33333334, h*(float)0.6666667), new PointF(w*(float)0.33333334, h*(float)1)});

        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)1), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)0.33333334, h*(float)0.6666667), new PointF(w*(float)0.33333334, h*(float)1)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)0.000, h*(float)0.6666667)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.33333334), new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.6666667, h*(float)0.000), new PointF(w*(float)0.6666667, h*(float)0.33333334)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.6666667, h*(float)0.000), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)0.6666667, h*(float)0.33333334)});

        groups.add(new PolygonGroup(polygons));

        polygons=new ArrayList<PointF[]>();
        // Same three bands as the previous group, but the split points are swapped: x = 2/3 in the
        // y 2/3 to 1 band and x = 1/3 in the y 0 to 1/3 band.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.000, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)1)});

        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)1), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)1)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)0.000, h*(float)0.6666667)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.33333334), new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.33333334, h*(float)0.000), new PointF(w*(float)0.33333334, h*(float)0.33333334)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.33333334, h*(float)0.000), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)0.33333334, h*(float)0.33333334)});

        groups.add(new PolygonGroup(polygons));

        polygons=new ArrayList<PointF[]>();
        // The column x from 0 to 1/3 is split at y = 0.5. The remaining area has one rectangle
        // spanning y 0 to 2/3 and, below it, two cells split at x = 2/3.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.33333334, h*(float)1), new PointF(w*(float)0.33333334, h*(float)0.500), new PointF(w*(float)0.000, h*(float)0.500)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.000, h*(float)0.500), new PointF(w*(float)0.33333334, h*(float)0.500), new PointF(w*(float)0.33333334, h*(float)0.000)});

        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)0.33333334, h*(float)0.000), new PointF(w*(float)0.33333334, h*(float)0.6666667)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.33333334, h*(float)1), new PointF(w*(float)0.33333334, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)1)});

        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)1), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)1)});

        groups.add(new PolygonGroup(polygons));

        polygons=new ArrayList<PointF[]>();
        // Identical to the previous group except that the x 0 to 1/3 column is split at y = 1/3
        // instead of 0.5.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.33333334, h*(float)1), new PointF(w*(float)0.33333334, h*(float)0.33333334), new PointF(w*(float)0.000, h*(float)0.33333334)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.000, h*(float)0.33333334), new PointF(w*(float)0.33333334, h*(float)0.33333334), new PointF(w*(float)0.33333334, h*(float)0.000)});

        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)0.33333334, h*(float)0.000), new PointF(w*(float)0.33333334, h*(float)0.6666667)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.33333334, h*(float)1), new PointF(w*(float)0.33333334, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)1)});

        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)1), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)1)});

        groups.add(new PolygonGroup(polygons));

        polygons=new ArrayList<PointF[]>();
        // Uses splits at 0.5833333 and 0.41666666, which sum to 1; on a 120-wide tile they fall at
        // 70 and 50. The y 1/3 to 1 area splits at x = 0.5833333 and the y 0 to 1/3 band at x =
        // 0.41666666, so the vertical cut shifts between the two bands.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.5833333, h*(float)1), new PointF(w*(float)0.5833333, h*(float)0.33333334), new PointF(w*(float)0.000, h*(float)0.33333334)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.5833333, h*(float)1), new PointF(w*(float)1, h*(float)1), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)0.5833333, h*(float)0.6666667)});

        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)0.5833333, h*(float)0.33333334), new PointF(w*(float)0.5833333, h*(float)0.6666667), new PointF(w*(float)1, h*(float)0.6666667)});

        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)0.41666666, h*(float)0.000), new PointF(w*(float)0.41666666, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.33333334)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.41666666, h*(float)0.000), new PointF(w*(float)0.41666666, h*(float)0.33333334), new PointF(w*(float)0.000, h*(float)0.33333334)});

        groups.add(new PolygonGroup(polygons));

        polygons=new ArrayList<PointF[]>();
        // A full-height column from x = 0 to 1/3; the remaining two thirds form a 2 by 2 grid
        // split at x = 2/3 and y = 0.5.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.33333334, h*(float)1), new PointF(w*(float)0.33333334, h*(float)0.000), new PointF(w*(float)0.000, h*(float)0.000)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.6666667, h*(float)0.000), new PointF(w*(float)0.33333334, h*(float)0.000), new PointF(w*(float)0.33333334, h*(float)0.500), new PointF(w*(float)0.6666667, h*(float)0.500)});

        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)0.6666667, h*(float)0.000), new PointF(w*(float)0.6666667, h*(float)0.500), new PointF(w*(float)1, h*(float)0.500)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.6666667, h*(float)1), new PointF(w*(float)0.6666667, h*(float)0.500), new PointF(w*(float)0.33333334, h*(float)0.500), new PointF(w*(float)0.33333334, h*(float)1)});

        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)1), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)0.6666667, h*(float)0.500), new PointF(w*(float)0.6666667, h*(float)1)});

        groups.add(new PolygonGroup(polygons));

        polygons=new ArrayList<PointF[]>();
        // A band from y = 0 to 0.41666666 is cut into thirds, and the band below it is split at x
        // = 2/3; on a 120-high tile the horizontal cut lies at y = 50.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.000, h*(float)0.41666666), new PointF(w*(float)0.33333334, h*(float)0.41666666), new PointF(w*(float)0.33333334, h*(float)0.000)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.6666667, h*(float)0.000), new PointF(w*(float)0.6666667, h*(float)0.41666666), new PointF(w*(float)0.33333334, h*(float)0.41666666), new PointF(w*(float)0.33333334, h*(float)0.000)});

        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)0.6666667, h*(float)0.000), new PointF(w*(float)0.6666667, h*(float)0.41666666), new PointF(w*(float)1, h*(float)0.41666666)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.6666667, h*(float)1), new PointF(w*(float)0.6666667, h*(float)0.41666666), new PointF(w*(float)0.000, h*(float)0.41666666)});

        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)1), new PointF(w*(float)1, h*(float)0.41666666), new PointF(w*(float)0.6666667, h*(float)0.41666666), new PointF(w*(float)0.6666667, h*(float)1)});

        groups.add(new PolygonGroup(polygons));

        polygons=new ArrayList<PointF[]>();
        // A full-height block from x = 0 to 0.5833333, with the remaining column cut into four
        // equal bands at y = 0.25, 0.5 and 0.75.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.5833333, h*(float)0.000), new PointF(w*(float)0.5833333, h*(float)1)});

        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)0.5833333, h*(float)0.000), new PointF(w*(float)0.5833333, h*(float)0.250), new PointF(w*(float)1, h*(float)0.250)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.5833333, h*(float)0.250), new PointF(w*(float)0.5833333, h*(float)0.500), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)1, h*(float)0.250)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.5833333, h*(float)0.500), new PointF(w*(float)0.5833333, h*(float)0.750), new PointF(w*(float)1, h*(float)0.750), new PointF(w*(float)1, h*(float)0.500)});

        polygons.add(new PointF[] {
                new PointF(w*(float)1, h*(float)1), new PointF(w*(float)1, h*(float)0.750), new PointF(w*(float)0.5833333, h*(float)0.750), new PointF(w*(float)0.5833333, h*(float)1)});

        groups.add(new PolygonGroup(polygons));

        polygons=new ArrayList<PointF[]>();
        // The y 0 to 1/3 band spans the full width, and the two bands below it are each split at x
        // = 0.5.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.33333334), new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)1, h*(float)0.33333334)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.33333334), new PointF(w*(float)0.000, h*(float)0.6666667), new PointF(w*(float)0.500, h*(float)0.6666667), new PointF(w*(float)0.500, h*(float)0.33333334)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)0.6666667), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)0.500, h*(float)0.33333334)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.500, h*(float)1), new PointF(w*(float)0.500, h*(float)0.6666667), new PointF(w*(float)0.000, h*(float)0.6666667)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)1), new PointF(w*(float)1, h*(float)1), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)0.500, h*(float)0.6666667)});

        groups.add(new PolygonGroup(polygons));

        polygons=new ArrayList<PointF[]>();
        // The previous group reflected across y = 0.5: the full-width band moves to y 2/3 to 1,
        // and the two bands above it are split at x = 0.5.
        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.000, h*(float)0.33333334), new PointF(w*(float)0.500, h*(float)0.33333334), new PointF(w*(float)0.500, h*(float)0.000)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)0.500, h*(float)0.000)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)0.6666667), new PointF(w*(float)0.500, h*(float)0.6666667), new PointF(w*(float)0.500, h*(float)0.33333334), new PointF(w*(float)0.000, h*(float)0.33333334)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.500, h*(float)0.6666667), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)0.500, h*(float)0.33333334)});

        polygons.add(new PointF[] {
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.000, h*(float)0.6666667), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)1, h*(float)1)});

        groups.add(new PolygonGroup(polygons));

        polygons=new ArrayList<PointF[]>();
        // The middle band is split at x = 0.41666666, the y 2/3 to 1 band is full width, and the y
        // 0 to 1/3 band is split at x = 0.5833333.
        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.6666667), new PointF(w*(float)0.41666666, h*(float)0.6666667), new PointF(w*(float)0.41666666, h*(float)0.33333334), new PointF(w*(float)0.000, h*(float)0.33333334)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.41666666, h*(float)0.6666667), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)0.41666666, h*(float)0.33333334)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.000, h*(float)0.6666667), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)1, h*(float)1)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.33333334), new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.5833333, h*(float)0.000), new PointF(w*(float)0.5833333, h*(float)0.33333334)});

        polygons.add(new PointF[]{
                new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)0.5833333, h*(float)0.000), new PointF(w*(float)0.5833333, h*(float)0.33333334)});

        groups.add(new PolygonGroup(polygons));

        polygons=new ArrayList<PointF[]>();
        // Keeps the previous group's y 0 to 1/3 band but swaps its other two: the split at
        // 0.41666666 moves to the y 2/3 to 1 band, and the middle band becomes full width.
        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.33333334), new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.5833333, h*(float)0.000), new PointF(w*(float)0.5833333, h*(float)0.33333334)});

        polygons.add(new PointF[]{
                new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)0.5833333, h*(float)0.000), new PointF(w*(float)0.5833333, h*(float)0.33333334)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.000, h*(float)0.6666667), new PointF(w*(float)0.41666666, h*(float)0.6666667), new PointF(w*(float)0.41666666, h*(float)1)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.41666666, h*(float)0.6666667), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)1, h*(float)1), new PointF(w*(float)0.41666666, h*(float)1)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.6666667), new PointF(w*(float)0.000, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.6666667)});

        groups.add(new PolygonGroup(polygons));

        polygons=new ArrayList<PointF[]>();
        // Both outer bands are split at x = 0.5 and the middle band is full width, so this is the
        // symmetric case between the two previous groups.
        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.000, h*(float)0.6666667), new PointF(w*(float)0.500, h*(float)0.6666667), new PointF(w*(float)0.500, h*(float)1)});

        polygons.add(new PointF[]{
                new PointF(w*(float)1, h*(float)1), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)0.500, h*(float)0.6666667), new PointF(w*(float)0.500, h*(float)1)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)0.000, h*(float)0.6666667)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.33333334), new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.500, h*(float)0.000), new PointF(w*(float)0.500, h*(float)0.33333334)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.500, h*(float)0.000), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)0.500, h*(float)0.33333334)});

        groups.add(new PolygonGroup(polygons));

        polygons=new ArrayList<PointF[]>();
        // The half y from 0 to 0.5 is cut by a slanted line from (0.5833333,0) to (0.5,0.5). The
        // other half holds three pieces whose cuts slant inward, from x = 0.25 and 0.75 at y = 0.5
        // to x = 1/3 and 2/3 at y = 1, so the middle piece narrows from 0.5 wide to 1/3 wide.
        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.5833333, h*(float)0.000), new PointF(w*(float)0.500, h*(float)0.500), new PointF(w*(float)0.000, h*(float)0.500)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.5833333, h*(float)0.000), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)0.500, h*(float)0.500)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.750, h*(float)0.500), new PointF(w*(float)1, h*(float)0.500), new PointF(w*(float)1, h*(float)1), new PointF(w*(float)0.6666667, h*(float)1)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.500), new PointF(w*(float)0.250, h*(float)0.500), new PointF(w*(float)0.33333334, h*(float)1), new PointF(w*(float)0.000, h*(float)1)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.250, h*(float)0.500), new PointF(w*(float)0.750, h*(float)0.500), new PointF(w*(float)0.6666667, h*(float)1), new PointF(w*(float)0.33333334, h*(float)1)});

        groups.add(new PolygonGroup(polygons));

        polygons=new ArrayList<PointF[]>();
        // Two slanted bands leave a gap between them that shrinks from 0.1667–0.8333 at x = 0 to
        // 0.41666666–0.5833333 at x = 1. The three middle pieces split that gap at x = 1/3 and
        // 2/3.
        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)1), new PointF(w*(float)0.000, h*(float)0.8333333), new PointF(w*(float)1, h*(float)0.5833333), new PointF(w*(float)1, h*(float)1)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.16666667), new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)1, h*(float)0.41666666)});

        // The intermediate vertices lie on the outer pieces' straight edges. The upper edge is y =
        // 0.1667 + 0.25x, giving 0.25 at x = 1/3 and about 0.3333 at 2/3, and the lower edge is y
        // = 0.8333 − 0.25x, giving 0.75 and about 0.6667, so no gaps or overlaps open along those
        // edges.
        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.8333333), new PointF(w*(float)0.000, h*(float)0.16666667), new PointF(w*(float)0.33333334, h*(float)0.250), new PointF(w*(float)0.33333334, h*(float)0.750)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.33333334, h*(float)0.250), new PointF(w*(float)0.6666667, h*(float)0.33333334), new PointF(w*(float)0.6666667, h*(float)0.6666667), new PointF(w*(float)0.33333334, h*(float)0.750)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.6666667, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.41666666), new PointF(w*(float)1, h*(float)0.5833333), new PointF(w*(float)0.6666667, h*(float)0.6666667)});

        groups.add(new PolygonGroup(polygons));

        polygons=new ArrayList<PointF[]>();
        // The previous group reflected across x = 0.5: the edges become y = 0.41666666 − 0.25x and
        // y = 0.5833333 + 0.25x, so the gap widens from left to right instead of narrowing.
        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.41666666), new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)1, h*(float)0.16666667)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.5833333), new PointF(w*(float)1, h*(float)0.8333333), new PointF(w*(float)1, h*(float)1), new PointF(w*(float)0.000, h*(float)1)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.5833333), new PointF(w*(float)0.000, h*(float)0.41666666), new PointF(w*(float)0.33333334, h*(float)0.33333334), new PointF(w*(float)0.33333334, h*(float)0.6666667)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.33333334, h*(float)0.33333334), new PointF(w*(float)0.6666667, h*(float)0.250), new PointF(w*(float)0.6666667, h*(float)0.750), new PointF(w*(float)0.33333334, h*(float)0.6666667)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.6666667, h*(float)0.250), new PointF(w*(float)1, h*(float)0.16666667), new PointF(w*(float)1, h*(float)0.8333333), new PointF(w*(float)0.6666667, h*(float)0.750)});

        groups.add(new PolygonGroup(polygons));

        polygons=new ArrayList<PointF[]>();
        // The y 0 to 1/3 band is cut by a slant from (1/3,0) to (0.41666666,1/3), the middle band
        // is full width, and the y 2/3 to 1 band is cut by a slant from (0.5833333,2/3) to
        // (2/3,1).
        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)0.33333334, h*(float)0.000), new PointF(w*(float)0.41666666, h*(float)0.33333334), new PointF(w*(float)0.000, h*(float)0.33333334)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.33333334, h*(float)0.000), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)0.41666666, h*(float)0.33333334)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)0.000, h*(float)0.6666667)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.6666667), new PointF(w*(float)0.5833333, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)1), new PointF(w*(float)0.000, h*(float)1)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.5833333, h*(float)0.6666667), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)1, h*(float)1), new PointF(w*(float)0.6666667, h*(float)1)});

        groups.add(new PolygonGroup(polygons));

        polygons=new ArrayList<PointF[]>();
        // Last group: a 3 by 3 grid of thirds in which the y 0 to 1/3 and y 2/3 to 1 rows are each
        // merged into one full-width rectangle, and only the middle row stays in three cells.
        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.000), new PointF(w*(float)1, h*(float)0.000), new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)0.000, h*(float)0.33333334)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.6666667), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)1, h*(float)1), new PointF(w*(float)0.000, h*(float)1)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.000, h*(float)0.33333334), new PointF(w*(float)0.33333334, h*(float)0.33333334), new PointF(w*(float)0.33333334, h*(float)0.6666667), new PointF(w*(float)0.000, h*(float)0.6666667)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.33333334, h*(float)0.33333334), new PointF(w*(float)0.6666667, h*(float)0.33333334), new PointF(w*(float)0.6666667, h*(float)0.6666667), new PointF(w*(float)0.33333334, h*(float)0.6666667)});

        polygons.add(new PointF[]{
                new PointF(w*(float)0.6666667, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.33333334), new PointF(w*(float)1, h*(float)0.6666667), new PointF(w*(float)0.6666667, h*(float)0.6666667)});

        // Appending this group brings the list to 37 entries; like every group from the eighteenth
        // on, it has no fields changed after creation.
        groups.add(new PolygonGroup(polygons));
    }
}
