/*
 * Builds a fixed list of 31 polygon groups and stores it in the inherited groups field in source
 * order. Each group holds two polygons whose vertices are fractions of a width-by-height box.
 * Every block runs the same steps: start a new point list, add two vertex arrays, wrap them in a
 * PolygonGroup, set any flags, anchors and layer, then append the group. The groups take three
 * forms. Some are two pieces that share a straight, slanted or zigzag edge and together fill the
 * box. Some are a full-box rectangle with a smaller shape inside it, and some are two rectangles
 * that overlap in a band. All the work happens in the constructor, so the list is complete once
 * construction returns.
 */
package shapes;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * A GlyphBase whose content is entirely the polygon groups laid down by its constructor; it
 * declares no fields or methods of its own.
 */
public class MaskLayout extends GlyphBase
{
    /**
     * Every vertex is the box size times a fixed fraction, so the point (w*0.13f, h*0.87f) lands
     * at (13, 174) for a 100 by 200 box. A width or height of 0 collapses every point onto a
     * single value on that axis.
     */
    public MaskLayout(int width, int height)
    {
        // A new list replaces whatever the field held, so it ends up with exactly the 31 groups
        // appended below: the first block at index 0 and the closing triangle at index 30.
        this.groups = new ArrayList<>();
        // Both sizes are held as floats so each coordinate is a float product of a size and a
        // fraction literal.
        float w = width;
        float h = height;
        // Reassigned to a new ArrayList at the start of every block, so no two groups are handed
        // the same list object and a later block never adds to an earlier group's polygons.
        List<PointF[]> polygons;
        PolygonGroup group;

        //左上右下斜線=長方形+傾いた長方形2つ
        polygons = new ArrayList<PointF[]>();
        // Left and right rectangles that split the box at half width; both use the edge x =
        // w*0.50f, so for width 80 they meet at 40 with no gap or overlap.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.00f, h*1.00f),
                        new PointF(w*0.50f, h*1.00f),
                        new PointF(w*0.50f, h*0.00f),
                        new PointF(w*0.00f, h*0.00f),
                });
        polygons.add(new PointF[]
                {
                        new PointF(w*0.50f, h*0.00f),
                        new PointF(w*1.00f, h*0.00f),
                        new PointF(w*1.00f, h*1.00f),
                        new PointF(w*0.50f, h*1.00f),
                });
        // No flag, anchor or layer is set on this group, and the same holds for every plain
        // two-piece split below.
        group = new PolygonGroup(polygons);
        this.groups.add(group);

        //四方向ダイヤ=長方形2つＫ＝１００％／２
        polygons = new ArrayList<PointF[]>();
        // The first piece is the band from y = h*0.5 down to y = h*1.0, which is the lower half on
        // screen because android.graphics coordinates grow downward; the second piece is the upper
        // half and shares the same edge.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0f, h*1.0f),
                        new PointF(w*0.0f, h*0.5f),
                        new PointF(w*1.0f, h*0.5f),
                        new PointF(w*1.0f, h*1.0f),
                });
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0f, h*0.5f),
                        new PointF(w*0.0f, h*0.0f),
                        new PointF(w*1.0f, h*0.0f),
                        new PointF(w*1.0f, h*0.5f),
                });
        group = new PolygonGroup(polygons);
        this.groups.add(group);

        //偶数行縞模様
        polygons = new ArrayList<PointF[]>();
        // These two rectangles overlap rather than tile: one spans x 0 to 0.8 and y 0 to 0.72, the
        // other x 0.5 to 1 and y 0.55 to 1, so in a 100 by 100 box they share the patch x 50 to
        // 80, y 55 to 72.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.00f, h*0.72f),
                        new PointF(w*0.00f, h*0.00f),
                        new PointF(w*0.80f, h*0.00f),
                        new PointF(w*0.80f, h*0.72f),
                });
        polygons.add(new PointF[]
                {
                        new PointF(w*1.00f, h*0.55f),
                        new PointF(w*1.00f, h*1.00f),
                        new PointF(w*0.50f, h*1.00f),
                        new PointF(w*0.50f, h*0.55f),
                });
        group = new PolygonGroup(polygons);
        // Every group that sets outlined to false also calls setLayer(1), except the two clipped
        // zigzag groups; the plain split groups set neither.
        group.outlined = false;
        // Anchor pairs here use first arguments 0 and 1 with a shared second argument; the stripe
        // groups differ from one another in that second argument as well as in geometry.
        group.anchors.add(new Anchor(0, 0));
        group.anchors.add(new Anchor(1, 0));
        group.setLayer(1);
        this.groups.add(group);

        //奇数行縞模様
        polygons = new ArrayList<PointF[]>();
        // Overlapping rectangles again: x 0 to 0.7 with y 0.3 to 1, and x 0.55 to 1 with y 0 to
        // 0.45, so in a 100 by 100 box they share a 15 by 15 patch at x 55 to 70, y 30 to 45.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.00f, h*1.00f),
                        new PointF(w*0.00f, h*0.30f),
                        new PointF(w*0.70f, h*0.30f),
                        new PointF(w*0.70f, h*1.00f),
                });
        polygons.add(new PointF[]
                {
                        new PointF(w*1.00f, h*0.00f),
                        new PointF(w*1.00f, h*0.45f),
                        new PointF(w*0.55f, h*0.45f),
                        new PointF(w*0.55f, h*0.00f),
                });
        group = new PolygonGroup(polygons);
        group.outlined = false;
        // These anchors take second argument 1 where the previous group used 0.
        group.anchors.add(new Anchor(0, 1));
        group.anchors.add(new Anchor(1, 1));
        group.setLayer(1);
        this.groups.add(group);

        //偶数縦縞模様
        polygons = new ArrayList<PointF[]>();
        // Two full-height rectangles, x 0 to 0.6 and x 0.4 to 1, that overlap in the band x 0.4 to
        // 0.6; for width 50 that band is x 20 to 30.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.00f, h*1.00f),
                        new PointF(w*0.60f, h*1.00f),
                        new PointF(w*0.60f, h*0.00f),
                        new PointF(w*0.00f, h*0.00f),
                });
        polygons.add(new PointF[]
                {
                        new PointF(w*0.40f, h*0.00f),
                        new PointF(w*1.00f, h*0.00f),
                        new PointF(w*1.00f, h*1.00f),
                        new PointF(w*0.40f, h*1.00f),
                });
        group = new PolygonGroup(polygons);
        group.outlined = false;
        group.anchors.add(new Anchor(0, 0));
        group.anchors.add(new Anchor(1, 0));
        group.setLayer(1);
        this.groups.add(group);

        //奇数縦縞模様
        polygons = new ArrayList<PointF[]>();
        // Same two rectangles as the group above; only the anchors' second argument (9 here, 0
        // there) and the position in the list tell the two groups apart.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.00f, h*1.00f),
                        new PointF(w*0.60f, h*1.00f),
                        new PointF(w*0.60f, h*0.00f),
                        new PointF(w*0.00f, h*0.00f),
                });
        polygons.add(new PointF[]
                {
                        new PointF(w*0.40f, h*0.00f),
                        new PointF(w*1.00f, h*0.00f),
                        new PointF(w*1.00f, h*1.00f),
                        new PointF(w*0.40f, h*1.00f),
                });
        group = new PolygonGroup(polygons);
        group.outlined = false;
        // Second argument 9 on both anchors, matching the pattern of a shared value across the
        // pair.
        group.anchors.add(new Anchor(0, 9));
        group.anchors.add(new Anchor(1, 9));
        group.setLayer(1);
        this.groups.add(group);

        //斜め縦縞模様
        polygons = new ArrayList<PointF[]>();
        // Again the same overlapping rectangles as the two groups above, this time with anchor
        // second argument 1.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.00f, h*1.00f),
                        new PointF(w*0.60f, h*1.00f),
                        new PointF(w*0.60f, h*0.00f),
                        new PointF(w*0.00f, h*0.00f),
                });
        polygons.add(new PointF[]
                {
                        new PointF(w*0.40f, h*0.00f),
                        new PointF(w*1.00f, h*0.00f),
                        new PointF(w*1.00f, h*1.00f),
                        new PointF(w*0.40f, h*1.00f),
                });
        group = new PolygonGroup(polygons);
        group.outlined = false;
        group.anchors.add(new Anchor(0, 1));
        group.anchors.add(new Anchor(1, 1));
        group.setLayer(1);
        this.groups.add(group);

        //四角=長方形と中のくりぬき
        polygons = new ArrayList<PointF[]>();
        // The outer rectangle covers the whole box. The inner one is inset by 0.13 on every side,
        // so a 100 by 200 box gives an inner rectangle from (13, 26) to (87, 174). The inner ring
        // is listed in the opposite rotation to the outer one, so keep that vertex order when
        // editing.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.00f, h*1.00f),
                        new PointF(w*0.00f, h*0.00f),
                        new PointF(w*1.00f, h*0.00f),
                        new PointF(w*1.00f, h*1.00f),
                });
        polygons.add(new PointF[]
                {
                        new PointF(w*0.13f, h*0.13f),
                        new PointF(w*0.13f, h*0.87f),
                        new PointF(w*0.87f, h*0.87f),
                        new PointF(w*0.87f, h*0.13f),
                });
        group = new PolygonGroup(polygons);
        group.outlined = false;
        // A single anchor, unlike the pairs used by the stripe groups.
        group.anchors.add(new Anchor(1, 0));
        group.setLayer(1);
        this.groups.add(group);

        //四角=長方形と中のくりぬき
        polygons = new ArrayList<PointF[]>();
        polygons.add(new PointF[]
                {
                        new PointF(w*0.00f, h*1.00f),
                        new PointF(w*0.00f, h*0.00f),
                        new PointF(w*1.00f, h*0.00f),
                        new PointF(w*1.00f, h*1.00f),
                });
        // Inset 0.23 on every side, leaving an inner rectangle 0.54 of the box wide and high; for
        // a 100 box it runs from 23 to 77.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.23f, h*0.23f),
                        new PointF(w*0.23f, h*0.77f),
                        new PointF(w*0.77f, h*0.77f),
                        new PointF(w*0.77f, h*0.23f),
                });
        group = new PolygonGroup(polygons);
        group.outlined = false;
        group.anchors.add(new Anchor(1, 1));
        group.setLayer(1);
        this.groups.add(group);

        //四角=長方形と中のくりぬき
        polygons = new ArrayList<PointF[]>();
        polygons.add(new PointF[]
                {
                        new PointF(w*0.00f, h*1.00f),
                        new PointF(w*0.00f, h*0.00f),
                        new PointF(w*1.00f, h*0.00f),
                        new PointF(w*1.00f, h*1.00f),
                });
        // Inset 0.17, so the inner rectangle is 0.66 of the box in each direction.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.17f, h*0.17f),
                        new PointF(w*0.17f, h*0.83f),
                        new PointF(w*0.83f, h*0.83f),
                        new PointF(w*0.83f, h*0.17f),
                });
        group = new PolygonGroup(polygons);
        group.outlined = false;
        group.anchors.add(new Anchor(1, 35));
        group.setLayer(1);
        this.groups.add(group);

        //四角=長方形と中のくりぬき
        polygons = new ArrayList<PointF[]>();
        polygons.add(new PointF[]
                {
                        new PointF(w*0.00f, h*1.00f),
                        new PointF(w*0.00f, h*0.00f),
                        new PointF(w*1.00f, h*0.00f),
                        new PointF(w*1.00f, h*1.00f),
                });
        // Same inset as the group two blocks above, but this one adds no anchor.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.23f, h*0.23f),
                        new PointF(w*0.23f, h*0.77f),
                        new PointF(w*0.77f, h*0.77f),
                        new PointF(w*0.77f, h*0.23f),
                });
        group = new PolygonGroup(polygons);
        group.outlined = false;
        group.setLayer(1);
        this.groups.add(group);

        //三角
        polygons = new ArrayList<PointF[]>();
        polygons.add(new PointF[]
                {
                        new PointF(w*0.00f, h*1.00f),
                        new PointF(w*0.00f, h*0.00f),
                        new PointF(w*1.00f, h*0.00f),
                        new PointF(w*1.00f, h*1.00f),
                });
        // The apex is at (0.5, 0.2) and the base runs along y 0.8 from x 0.154 to 0.846. The base
        // is 0.692 wide and each slanted side is about sqrt(0.346² + 0.6²) ≈ 0.693, so the
        // triangle is nearly equilateral when width equals height. The apex has the smaller y, so
        // it points up on screen.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.50f, h*0.20f),
                        new PointF(w*0.846f, h*0.80f),
                        new PointF(w*0.154f, h*0.80f),
                });
        group = new PolygonGroup(polygons);
        group.outlined = false;
        group.setLayer(1);
        this.groups.add(group);

        //横幕
        polygons = new ArrayList<PointF[]>();
        // Split at one third of the height. 0.33333334f is the float nearest 1/3, so for height 90
        // the edge sits at about 30. Both pieces use the same literal, so the shared edge matches
        // exactly.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.00f, h*1.00f),
                        new PointF(w*0.00f, h*0.33333334f),
                        new PointF(w*1.00f, h*0.33333334f),
                        new PointF(w*1.00f, h*1.00f),
                });
        polygons.add(new PointF[]
                {
                        new PointF(w*0.00f, h*0.33333334f),
                        new PointF(w*0.00f, h*0.00f),
                        new PointF(w*1.00f, h*0.00f),
                        new PointF(w*1.00f, h*0.33333334f),
                });
        group = new PolygonGroup(polygons);
        this.groups.add(group);

        //2行横縞
        polygons = new ArrayList<PointF[]>();
        polygons.add(new PointF[]
                {
                        new PointF(w*0.00f, h*1.00f),
                        new PointF(w*0.00f, h*0.00f),
                        new PointF(w*1.00f, h*0.00f),
                        new PointF(w*1.00f, h*1.00f),
                });
        // Same outer rectangle and 0.13 inset as the earlier inset group, with a single anchor
        // whose second argument is 7.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.13f, h*0.13f),
                        new PointF(w*0.13f, h*0.87f),
                        new PointF(w*0.87f, h*0.87f),
                        new PointF(w*0.87f, h*0.13f),
                });
        group = new PolygonGroup(polygons);
        group.outlined = false;
        group.anchors.add(new Anchor(1, 7));
        group.setLayer(1);
        this.groups.add(group);

        //３行窓枠
        polygons = new ArrayList<PointF[]>();
        // The lower piece climbs the left edge to y 0.5833, then zigzags between y 0.41667 and
        // 0.5833 with three peaks at x 1/6, 1/2 and 5/6. It meets the right edge at 0.5833 before
        // closing along the bottom.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0000f, h*1.0000f),
                        new PointF(w*0.0000f, h*0.5833f),
                        new PointF(w*0.1667f, h*0.41667f),
                        new PointF(w*0.3330f, h*0.5833f),
                        new PointF(w*0.5000f, h*0.41667f),
                        new PointF(w*0.6667f, h*0.5833f),
                        new PointF(w*0.8333f, h*0.41667f),
                        new PointF(w*1.0000f, h*0.5833f),
                        new PointF(w*1.0000f, h*1.0000f),
                });
        // The upper piece goes round the top corners, then walks the same zigzag vertices in
        // reverse. Its closing edge from (0.1667, 0.41667) back to (0, 0.5833) supplies the first
        // zigzag segment, so both pieces share the whole zigzag and fill the box between them.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0000f, h*0.5833f),
                        new PointF(w*0.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.5833f),

                        new PointF(w*0.8333f, h*0.41667f),
                        new PointF(w*0.6667f, h*0.5833f),
                        new PointF(w*0.5000f, h*0.41667f),
                        new PointF(w*0.3330f, h*0.5833f),
                        new PointF(w*0.1667f, h*0.41667f),
                });
        group = new PolygonGroup(polygons);
        group.outlined = false;
        // clipped is set only here and on the vertical zigzag group further down; neither of those
        // two calls setLayer.
        group.clipped = true;
        this.groups.add(group);

        //窓ガラス
        polygons = new ArrayList<PointF[]>();
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0000f, h*1.0000f),
                        new PointF(w*0.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*1.0000f),
                });
        // Same geometry as the 0.13 inset groups, with an anchor whose second argument is 9.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.13f, h*0.13f),
                        new PointF(w*0.13f, h*0.87f),
                        new PointF(w*0.87f, h*0.87f),
                        new PointF(w*0.87f, h*0.13f),
                });
        group = new PolygonGroup(polygons);
        group.outlined = false;
        group.anchors.add(new Anchor(1, 9));
        group.setLayer(1);
        this.groups.add(group);

        //窓枠H
        polygons = new ArrayList<PointF[]>();
        // The dividing edge is slanted, running from (0, 0.5) on the left to (1, 1/3) on the
        // right; for a 120 by 60 box that is from (0, 30) to (120, 20). Both pieces list these two
        // points so they meet exactly.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0000f, h*1.0000f),
                        new PointF(w*0.0000f, h*0.5000f),
                        new PointF(w*1.0000f, h*0.33333334f),
                        new PointF(w*1.0000f, h*1.0000f),
                });
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0000f, h*0.5000f),
                        new PointF(w*0.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.33333334f),
                });
        group = new PolygonGroup(polygons);
        this.groups.add(group);

        //窓枠2H
        polygons = new ArrayList<PointF[]>();
        // A straight split at two thirds of the height, using 0.6666667f, the float nearest 2/3,
        // on both pieces.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0000f, h*1.0000f),
                        new PointF(w*0.0000f, h*0.6666667f),
                        new PointF(w*1.0000f, h*0.6666667f),
                        new PointF(w*1.0000f, h*1.0000f),
                });
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0000f, h*0.6666667f),
                        new PointF(w*0.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.6666667f),
                });
        group = new PolygonGroup(polygons);
        this.groups.add(group);

        //窓枠4H
        polygons = new ArrayList<PointF[]>();
        // A slanted edge from (0, 1/3) to (1, 2/3), which falls toward the bottom as it moves
        // right on screen.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0000f, h*1.0000f),
                        new PointF(w*0.0000f, h*0.33333334f),
                        new PointF(w*1.0000f, h*0.6666667f),
                        new PointF(w*1.0000f, h*1.0000f),
                });
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0000f, h*0.33333334f),
                        new PointF(w*0.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.6666667f),
                });
        group = new PolygonGroup(polygons);
        this.groups.add(group);

        //四角=長方形と中のくりぬき
        polygons = new ArrayList<PointF[]>();
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0000f, h*1.0000f),
                        new PointF(w*0.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*1.0000f),
                });
        // A 0.33 by 0.33 inner square from 0.55 to 0.88 on both axes, placed toward the
        // bottom-right corner with a 0.12 margin there.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.55f, h*0.55f),
                        new PointF(w*0.55f, h*0.88f),
                        new PointF(w*0.88f, h*0.88f),
                        new PointF(w*0.88f, h*0.55f),
                });
        group = new PolygonGroup(polygons);
        group.outlined = false;
        group.setLayer(1);
        this.groups.add(group);

        //四角=長方形と中のくりぬき
        polygons = new ArrayList<PointF[]>();
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0000f, h*1.0000f),
                        new PointF(w*0.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*1.0000f),
                });
        // The inner rectangle spans x 0.40 to 0.88 and y 0.45 to 0.93, so it is 0.48 on each side.
        // Its margins are 0.12 on the right and 0.07 at the bottom.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.40f, h*0.45f),
                        new PointF(w*0.40f, h*0.93f),
                        new PointF(w*0.88f, h*0.93f),
                        new PointF(w*0.88f, h*0.45f),
                });
        group = new PolygonGroup(polygons);
        group.outlined = false;
        group.anchors.add(new Anchor(1, 1));
        group.setLayer(1);
        this.groups.add(group);

        //四角=長方形と中のくりぬき
        polygons = new ArrayList<PointF[]>();
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0000f, h*1.0000f),
                        new PointF(w*0.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*1.0000f),
                });
        // Same inner rectangle as the previous group; only the anchor's second argument differs (0
        // here, 1 there).
        polygons.add(new PointF[]
                {
                        new PointF(w*0.40f, h*0.45f),
                        new PointF(w*0.40f, h*0.93f),
                        new PointF(w*0.88f, h*0.93f),
                        new PointF(w*0.88f, h*0.45f),
                });
        group = new PolygonGroup(polygons);
        group.outlined = false;
        group.anchors.add(new Anchor(1, 0));
        group.setLayer(1);
        this.groups.add(group);

        //窓枠4V
        polygons = new ArrayList<PointF[]>();
        // A vertical split at x = 1/3, with the same float literal on both pieces.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0000f, h*1.0000f),
                        new PointF(w*0.0000f, h*0.0000f),
                        new PointF(w*0.33333334f, h*0.0000f),
                        new PointF(w*0.33333334f, h*1.0000f),
                });
        polygons.add(new PointF[]
                {
                        new PointF(w*0.33333334f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*1.0000f),
                        new PointF(w*0.33333334f, h*1.0000f),
                });
        group = new PolygonGroup(polygons);
        this.groups.add(group);

        //窓枠4VH
        polygons = new ArrayList<PointF[]>();
        // A slanted divider from x 1/3 at the top to x 2/3 at the bottom; for width 90 it runs
        // from 30 to 60.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0000f, h*1.0000f),
                        new PointF(w*0.0000f, h*0.0000f),
                        new PointF(w*0.33333334f, h*0.0000f),
                        new PointF(w*0.6666667f, h*1.0000f),
                });
        polygons.add(new PointF[]
                {
                        new PointF(w*0.33333334f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*1.0000f),
                        new PointF(w*0.6666667f, h*1.0000f),
                });
        group = new PolygonGroup(polygons);
        this.groups.add(group);

        //窓枠７
        polygons = new ArrayList<PointF[]>();
        // A vertical split at x = 2/3.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0000f, h*1.0000f),
                        new PointF(w*0.0000f, h*0.0000f),
                        new PointF(w*0.6666667f, h*0.0000f),
                        new PointF(w*0.6666667f, h*1.0000f),
                });
        polygons.add(new PointF[]
                {
                        new PointF(w*0.6666667f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*1.0000f),
                        new PointF(w*0.6666667f, h*1.0000f),
                });
        group = new PolygonGroup(polygons);
        this.groups.add(group);

        //窓枠74
        polygons = new ArrayList<PointF[]>();
        // A slanted divider leaning the other way, from x 2/3 at the top to x 1/3 at the bottom.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0000f, h*1.0000f),
                        new PointF(w*0.0000f, h*0.0000f),
                        new PointF(w*0.6666667f, h*0.0000f),
                        new PointF(w*0.33333334f, h*1.0000f),
                });
        polygons.add(new PointF[]
                {
                        new PointF(w*0.6666667f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*1.0000f),
                        new PointF(w*0.33333334f, h*1.0000f),
                });
        group = new PolygonGroup(polygons);
        this.groups.add(group);

        //逆矢羽
        polygons = new ArrayList<PointF[]>();
        // The right piece's left side zigzags between x 0.41667 and 0.5833. Its three leftmost
        // points sit at y 0.1667, 0.5 and 0.8333, and it reaches the top and bottom edges at x
        // 0.5833.
        polygons.add(new PointF[]
                {
                        new PointF(w*1.0000f, h*1.0000f),
                        new PointF(w*0.5833f, h*1.0000f),
                        new PointF(w*0.41667f, h*0.8333f),
                        new PointF(w*0.5833f, h*0.6667f),
                        new PointF(w*0.41667f, h*0.5000f),
                        new PointF(w*0.5833f, h*0.333f),
                        new PointF(w*0.41667f, h*0.1667f),
                        new PointF(w*0.5833f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.0000f),
                });
        // The left piece starts mid-zigzag at (0.41667, 0.1667), follows the zigzag down, and goes
        // round the left corners. Its closing edge from (0.5833, 0) back to the start supplies the
        // top zigzag segment, so the two pieces share the whole boundary.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.41667f, h*0.1667f),
                        new PointF(w*0.5833f, h*0.333f),
                        new PointF(w*0.41667f, h*0.5000f),
                        new PointF(w*0.5833f, h*0.6667f),
                        new PointF(w*0.41667f, h*0.8333f),
                        new PointF(w*0.5833f, h*1.0000f),
                        new PointF(w*0.0000f, h*1.0000f),
                        new PointF(w*0.0000f, h*0.0000f),
                        new PointF(w*0.5833f, h*0.0000f),
                });
        group = new PolygonGroup(polygons);
        group.outlined = false;
        group.clipped = true;
        this.groups.add(group);

        //窓枠５
        polygons = new ArrayList<PointF[]>();
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0000f, h*1.0000f),
                        new PointF(w*0.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*1.0000f),
                });
        // A hexagon with corners at x 0.25, 0.5 and 0.75, spanning y 0.2 to 0.8 and symmetric
        // about the centre (0.5, 0.5); for a 100 box its top point is at (50, 20).
        polygons.add(new PointF[]
                {
                        new PointF(w*0.2500f, h*0.3500f),
                        new PointF(w*0.5000f, h*0.2000f),
                        new PointF(w*0.7500f, h*0.3500f),
                        new PointF(w*0.7500f, h*0.6500f),
                        new PointF(w*0.5000f, h*0.8000f),
                        new PointF(w*0.2500f, h*0.6500f),
                });
        group = new PolygonGroup(polygons);
        group.outlined = false;
        group.setLayer(1);
        this.groups.add(group);

        //窓枠５結晶
        polygons = new ArrayList<PointF[]>();
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0000f, h*1.0000f),
                        new PointF(w*0.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*1.0000f),
                });
        // A diamond whose corners lie a quarter of the box in from each edge, such as (0.5, 0.25);
        // in a 100 by 100 box each side is about 35.4.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.5000f, h*0.2500f),
                        new PointF(w*0.7500f, h*0.5000f),
                        new PointF(w*0.5000f, h*0.7500f),
                        new PointF(w*0.2500f, h*0.5000f),
                });
        group = new PolygonGroup(polygons);
        group.outlined = false;
        group.setLayer(1);
        this.groups.add(group);

        //窓枠５結晶
        polygons = new ArrayList<PointF[]>();
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0000f, h*1.0000f),
                        new PointF(w*0.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*1.0000f),
                });
        // A pentagon symmetric about x 0.5 (0.32738096 + 0.67261904 = 1), with a flat top edge at
        // y 0.2619 and a point at (0.5, 0.794). When width equals height each side is about 0.345
        // of the box.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.32738096f, h*0.26190478f),
                        new PointF(w*0.67261904f, h*0.26190478f),
                        new PointF(w*0.7797619f, h*0.5909864f),
                        new PointF(w*0.50000000f, h*0.7942177f),
                        new PointF(w*0.22023809f, h*0.5909864f),
                });
        group = new PolygonGroup(polygons);
        group.outlined = false;
        group.setLayer(1);
        this.groups.add(group);

        //三角
        polygons = new ArrayList<PointF[]>();
        polygons.add(new PointF[]
                {
                        new PointF(w*0.0000f, h*1.0000f),
                        new PointF(w*0.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*0.0000f),
                        new PointF(w*1.0000f, h*1.0000f),
                });
        // The earlier triangle flipped top to bottom: the apex sits at y 0.8 and the base at y
        // 0.2, so it points down on screen. Its vertices run in the opposite rotation to the first
        // triangle's.
        polygons.add(new PointF[]
                {
                        new PointF(w*0.500f, h*0.80f),
                        new PointF(w*0.846f, h*0.20f),
                        new PointF(w*0.154f, h*0.20f),
                });
        group = new PolygonGroup(polygons);
        group.outlined = false;
        group.setLayer(1);
        this.groups.add(group);
    }
}
