/*
 * Builds, for one pixel size, a fixed list of thirty-seven polygon groups, each made of four
 * polygons whose corners are fixed fractions of width for x and of height for y. The constructor
 * replaces the inherited groups list and appends the groups in a set order, so each group's list
 * index is its position in this code. After building a group and before adding it, the code may
 * clear uniform, set twisted on one group, and append four anchors. The only run-time work is
 * scaling, so the result depends only on width and height.
 */
package shapes;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * GLYPHSET CONTAINS THE ENTIRE SET OF GLYPHS
 */

public class GlyphSet extends GlyphBase
{
	/**
	 * Every vertex is a fraction between 0 and 1 multiplied by the size. With width 200 and height
	 * 100, the point (w*0.579f, h*0.567f) becomes (115.8, 56.7). A zero width or height sends
	 * every x or every y to 0. Negative sizes mirror all points through the origin. Nothing here
	 * rejects either case.
	 */
	public GlyphSet(int width, int height)
	{
		// Converting once to float makes every product below float arithmetic. An int above
		// 16,777,216 cannot be held exactly in a float and would be rounded here.
		float w = width;
		float h = height;
		// A fresh list replaces whatever the inherited field held before, so earlier groups are
		// dropped. The order of the add calls below fixes each group's index, and inserting or
		// removing a group shifts every later index.
		groups = new ArrayList<>();
		// This list collects one group's polygons. It is replaced with a new list before each
		// group instead of being cleared, because the PolygonGroup just built may still refer to
		// the previous list.
		List<PointF[]> sb = new ArrayList<>();

		// every group holds four polygons, given as fractions of width and height
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.500f), new PointF(w*0.500f, h*0.500f), new PointF(w*0.500f, h*0.000f), new PointF(w*0.000f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.500f, h*1.000f), new PointF(w*0.500f, h*0.500f), new PointF(w*0.000f, h*0.500f)});
		sb.add(new PointF[]{new PointF(w*0.500f, h*0.500f), new PointF(w*1.000f, h*0.500f), new PointF(w*1.000f, h*0.000f), new PointF(w*0.500f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.500f, h*1.000f), new PointF(w*0.500f, h*0.500f), new PointF(w*1.000f, h*0.500f), new PointF(w*1.000f, h*1.000f)});

		// Neither uniform nor anchors are touched here, so this group keeps whatever PolygonGroup
		// sets by default.
		PolygonGroup bgrp = new PolygonGroup(sb);
		groups.add(bgrp);

		// Index 1 holds four rectangles, each pushed past the centre by a different amount, so
		// neighbours overlap. The first spans x 0..0.579 and y 0..0.567, which at 200x100 reaches
		// (115.8, 56.7), while the second starts at y 0.493 (49.3).
		sb = new ArrayList<>();
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.567f), new PointF(w*0.579f, h*0.567f), new PointF(w*0.579f, h*0.000f), new PointF(w*0.000f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.647f, h*1.000f), new PointF(w*0.647f, h*0.493f), new PointF(w*0.000f, h*0.493f)});
		sb.add(new PointF[]{new PointF(w*0.478f, h*0.528f), new PointF(w*1.000f, h*0.528f), new PointF(w*1.000f, h*0.000f), new PointF(w*0.478f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.443f, h*1.000f), new PointF(w*0.443f, h*0.426f), new PointF(w*1.000f, h*0.426f), new PointF(w*1.000f, h*1.000f)});
		bgrp = new PolygonGroup(sb);
		// Clearing uniform after construction overwrites whatever the PolygonGroup constructor
		// chose. Groups that skip this assignment keep that default.
		bgrp.uniform = false;
		// The anchors list must already exist when the PolygonGroup constructor returns, because
		// add is called on it directly. Here the first arguments 0 to 3 pair in step with second
		// values 90 to 93.
		bgrp.anchors.add(new Anchor(0, 90));
		bgrp.anchors.add(new Anchor(1, 91));
		bgrp.anchors.add(new Anchor(2, 92));
		bgrp.anchors.add(new Anchor(3, 93));
		groups.add(bgrp);

		// Index 2 repeats index 0's quadrant polygons vertex for vertex. It differs only in that
		// uniform is cleared and in its anchors, whose second values run 86 to 89.
		sb = new ArrayList<>();
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.500f), new PointF(w*0.500f, h*0.500f), new PointF(w*0.500f, h*0.000f), new PointF(w*0.000f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.500f, h*1.000f), new PointF(w*0.500f, h*0.500f), new PointF(w*0.000f, h*0.500f)});
		sb.add(new PointF[]{new PointF(w*0.500f, h*0.500f), new PointF(w*1.000f, h*0.500f), new PointF(w*1.000f, h*0.000f), new PointF(w*0.500f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.500f, h*1.000f), new PointF(w*0.500f, h*0.500f), new PointF(w*1.000f, h*0.500f), new PointF(w*1.000f, h*1.000f)});
		bgrp = new PolygonGroup(sb);
		bgrp.uniform = false;
		bgrp.anchors.add(new Anchor(0, 86));
		bgrp.anchors.add(new Anchor(1, 87));
		bgrp.anchors.add(new Anchor(2, 88));
		bgrp.anchors.add(new Anchor(3, 89));
		groups.add(bgrp);

		// Index 3 places four rectangles, each 0.575 of width and height, in the corners. Each
		// overlaps its neighbours across the middle band 0.425..0.575, so at 200x100 the first
		// covers x 0..115 and y 0..57.5.
		sb = new ArrayList<>();
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.575f), new PointF(w*0.575f, h*0.575f), new PointF(w*0.575f, h*0.000f), new PointF(w*0.000f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.575f, h*1.000f), new PointF(w*0.575f, h*0.425f), new PointF(w*0.000f, h*0.425f)});
		sb.add(new PointF[]{new PointF(w*0.425f, h*0.575f), new PointF(w*1.000f, h*0.575f), new PointF(w*1.000f, h*0.000f), new PointF(w*0.425f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.425f, h*1.000f), new PointF(w*0.425f, h*0.425f), new PointF(w*1.000f, h*0.425f), new PointF(w*1.000f, h*1.000f)});
		bgrp = new PolygonGroup(sb);
		bgrp.uniform = false;
		// The second values here do not rise with the first argument: 74, 72, 73 and 71 go with 0,
		// 1, 2 and 3.
		bgrp.anchors.add(new Anchor(0, 74));
		bgrp.anchors.add(new Anchor(1, 72));
		bgrp.anchors.add(new Anchor(2, 73));
		bgrp.anchors.add(new Anchor(3, 71));
		groups.add(bgrp);

		// Index 4 is four hexagons meeting at the centre in a pinwheel. Their bent edges pass
		// through (0.4w, 0.26h), (0.74w, 0.4h), (0.6w, 0.74h) and (0.26w, 0.6h). Neighbouring
		// hexagons list the same shared points, so their common edges coincide exactly.
		sb = new ArrayList<>();
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.000f), new PointF(w*0.500f, h*0.000f), new PointF(w*0.400f, h*0.260f), new PointF(w*0.500f, h*0.500f), new PointF(w*0.260f, h*0.600f), new PointF(w*0.000f, h*0.500f)});
		sb.add(new PointF[]{new PointF(w*0.500f, h*0.000f), new PointF(w*1.000f, h*0.000f), new PointF(w*1.000f, h*0.500f), new PointF(w*0.740f, h*0.400f), new PointF(w*0.500f, h*0.500f), new PointF(w*0.400f, h*0.260f)});
		sb.add(new PointF[]{new PointF(w*0.500f, h*0.500f), new PointF(w*0.740f, h*0.400f), new PointF(w*1.000f, h*0.500f), new PointF(w*1.000f, h*1.000f), new PointF(w*0.500f, h*1.000f), new PointF(w*0.600f, h*0.740f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.500f), new PointF(w*0.260f, h*0.600f), new PointF(w*0.500f, h*0.500f), new PointF(w*0.600f, h*0.740f), new PointF(w*0.500f, h*1.000f), new PointF(w*0.000f, h*1.000f)});
		bgrp = new PolygonGroup(sb);
		bgrp.uniform = false;
		// Index 4 is the only group where twisted is set to true, and it gets no anchors.
		bgrp.twisted = true;
		groups.add(bgrp);

		// Index 5 has two corner rectangles: x 0..0.415 with y 0.625..1, and x 0.585..1 with y
		// 0..0.375. Between them sit two pentagons that share the short diagonal from (0.425w,
		// 0.575h) to (0.575w, 0.425h).
		sb = new ArrayList<>();
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.000f, h*0.625f), new PointF(w*0.415f, h*0.625f), new PointF(w*0.415f, h*1.000f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*0.000f), new PointF(w*0.585f, h*0.000f), new PointF(w*0.585f, h*0.375f), new PointF(w*1.000f, h*0.375f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.000f), new PointF(w*0.000f, h*0.575f), new PointF(w*0.425f, h*0.575f), new PointF(w*0.575f, h*0.425f), new PointF(w*0.575f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*0.425f), new PointF(w*0.575f, h*0.425f), new PointF(w*0.425f, h*0.575f), new PointF(w*0.425f, h*1.000f), new PointF(w*1.000f, h*1.000f)});
		bgrp = new PolygonGroup(sb);
		bgrp.uniform = false;
		// Anchors pair first arguments 0 and 1 with 0, and first arguments 2 and 3 with 1.
		bgrp.anchors.add(new Anchor(0, 0));
		bgrp.anchors.add(new Anchor(1, 0));
		bgrp.anchors.add(new Anchor(2, 1));
		bgrp.anchors.add(new Anchor(3, 1));
		groups.add(bgrp);

		// Index 6 puts its corner rectangles at the other two corners, x 0..0.375 with y 0..0.35
		// and x 0.625..1 with y 0.65..1. Its pentagons have slanted edges from (0.4w, 0.45h) to
		// (0.6w, 0.6h) and from (0.6w, 0.55h) to (0.4w, 0.4h). All four anchors carry 0.
		sb = new ArrayList<>();
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.350f), new PointF(w*0.000f, h*0.000f), new PointF(w*0.375f, h*0.000f), new PointF(w*0.375f, h*0.350f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*1.000f), new PointF(w*0.625f, h*1.000f), new PointF(w*0.625f, h*0.650f), new PointF(w*1.000f, h*0.650f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.000f, h*0.450f), new PointF(w*0.400f, h*0.450f), new PointF(w*0.600f, h*0.600f), new PointF(w*0.600f, h*1.000f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*0.000f), new PointF(w*1.000f, h*0.550f), new PointF(w*0.600f, h*0.550f), new PointF(w*0.400f, h*0.400f), new PointF(w*0.400f, h*0.000f)});
		bgrp = new PolygonGroup(sb);
		bgrp.uniform = false;
		bgrp.anchors.add(new Anchor(0, 0));
		bgrp.anchors.add(new Anchor(1, 0));
		bgrp.anchors.add(new Anchor(2, 0));
		bgrp.anchors.add(new Anchor(3, 0));
		groups.add(bgrp);

		// Index 7 follows index 5's layout with 0.375-wide corner rectangles. Its pentagons are
		// cut from (0.375w, 0.541h) to (0.625w, 0.375h) and from (0.625w, 0.459h) to (0.375w,
		// 0.625h). Every anchor carries 9.
		sb = new ArrayList<>();
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.000f, h*0.675f), new PointF(w*0.375f, h*0.675f), new PointF(w*0.375f, h*1.000f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*0.000f), new PointF(w*0.625f, h*0.000f), new PointF(w*0.625f, h*0.325f), new PointF(w*1.000f, h*0.325f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.000f), new PointF(w*0.000f, h*0.541f), new PointF(w*0.375f, h*0.541f), new PointF(w*0.625f, h*0.375f), new PointF(w*0.625f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*0.459f), new PointF(w*0.625f, h*0.459f), new PointF(w*0.375f, h*0.625f), new PointF(w*0.375f, h*1.000f), new PointF(w*1.000f, h*1.000f)});
		bgrp = new PolygonGroup(sb);
		bgrp.uniform = false;
		bgrp.anchors.add(new Anchor(0, 9));
		bgrp.anchors.add(new Anchor(1, 9));
		bgrp.anchors.add(new Anchor(2, 9));
		bgrp.anchors.add(new Anchor(3, 9));
		groups.add(bgrp);

		// Index 8 repeats index 6's polygons vertex for vertex. Only the anchors differ, each
		// carrying 1 instead of 0.
		sb = new ArrayList<>();
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.350f), new PointF(w*0.000f, h*0.000f), new PointF(w*0.375f, h*0.000f), new PointF(w*0.375f, h*0.350f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*1.000f), new PointF(w*0.625f, h*1.000f), new PointF(w*0.625f, h*0.650f), new PointF(w*1.000f, h*0.650f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.000f, h*0.450f), new PointF(w*0.400f, h*0.450f), new PointF(w*0.600f, h*0.600f), new PointF(w*0.600f, h*1.000f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*0.000f), new PointF(w*1.000f, h*0.550f), new PointF(w*0.600f, h*0.550f), new PointF(w*0.400f, h*0.400f), new PointF(w*0.400f, h*0.000f)});
		bgrp = new PolygonGroup(sb);
		bgrp.uniform = false;
		bgrp.anchors.add(new Anchor(0, 1));
		bgrp.anchors.add(new Anchor(1, 1));
		bgrp.anchors.add(new Anchor(2, 1));
		bgrp.anchors.add(new Anchor(3, 1));
		groups.add(bgrp);

		// Indices 9, 10 and 11 each repeat index 0's quadrants with uniform cleared. Their four
		// anchors carry 0, 1 and 9 respectively, which is the only difference between them.
		sb = new ArrayList<>();
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.500f), new PointF(w*0.500f, h*0.500f), new PointF(w*0.500f, h*0.000f), new PointF(w*0.000f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.500f, h*1.000f), new PointF(w*0.500f, h*0.500f), new PointF(w*0.000f, h*0.500f)});
		sb.add(new PointF[]{new PointF(w*0.500f, h*0.500f), new PointF(w*1.000f, h*0.500f), new PointF(w*1.000f, h*0.000f), new PointF(w*0.500f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.500f, h*1.000f), new PointF(w*0.500f, h*0.500f), new PointF(w*1.000f, h*0.500f), new PointF(w*1.000f, h*1.000f)});
		bgrp = new PolygonGroup(sb);
		bgrp.uniform = false;
		bgrp.anchors.add(new Anchor(0, 0));
		bgrp.anchors.add(new Anchor(1, 0));
		bgrp.anchors.add(new Anchor(2, 0));
		bgrp.anchors.add(new Anchor(3, 0));
		groups.add(bgrp);

		sb = new ArrayList<>();
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.500f), new PointF(w*0.500f, h*0.500f), new PointF(w*0.500f, h*0.000f), new PointF(w*0.000f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.500f, h*1.000f), new PointF(w*0.500f, h*0.500f), new PointF(w*0.000f, h*0.500f)});
		sb.add(new PointF[]{new PointF(w*0.500f, h*0.500f), new PointF(w*1.000f, h*0.500f), new PointF(w*1.000f, h*0.000f), new PointF(w*0.500f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.500f, h*1.000f), new PointF(w*0.500f, h*0.500f), new PointF(w*1.000f, h*0.500f), new PointF(w*1.000f, h*1.000f)});
		bgrp = new PolygonGroup(sb);
		bgrp.uniform = false;
		bgrp.anchors.add(new Anchor(0, 1));
		bgrp.anchors.add(new Anchor(1, 1));
		bgrp.anchors.add(new Anchor(2, 1));
		bgrp.anchors.add(new Anchor(3, 1));
		groups.add(bgrp);

		sb = new ArrayList<>();
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.500f), new PointF(w*0.500f, h*0.500f), new PointF(w*0.500f, h*0.000f), new PointF(w*0.000f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.500f, h*1.000f), new PointF(w*0.500f, h*0.500f), new PointF(w*0.000f, h*0.500f)});
		sb.add(new PointF[]{new PointF(w*0.500f, h*0.500f), new PointF(w*1.000f, h*0.500f), new PointF(w*1.000f, h*0.000f), new PointF(w*0.500f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.500f, h*1.000f), new PointF(w*0.500f, h*0.500f), new PointF(w*1.000f, h*0.500f), new PointF(w*1.000f, h*1.000f)});
		bgrp = new PolygonGroup(sb);
		bgrp.uniform = false;
		bgrp.anchors.add(new Anchor(0, 9));
		bgrp.anchors.add(new Anchor(1, 9));
		bgrp.anchors.add(new Anchor(2, 9));
		bgrp.anchors.add(new Anchor(3, 9));
		groups.add(bgrp);

		// Index 12 is four vertical strips, each a quarter of the width and the full height,
		// listed from x = 0 to x = w. At width 200 the strip edges fall at 50, 100 and 150.
		sb = new ArrayList<>();
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.250f, h*1.000f), new PointF(w*0.250f, h*0.000f), new PointF(w*0.000f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.250f, h*1.000f), new PointF(w*0.500f, h*1.000f), new PointF(w*0.500f, h*0.000f), new PointF(w*0.250f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.500f, h*1.000f), new PointF(w*0.750f, h*1.000f), new PointF(w*0.750f, h*0.000f), new PointF(w*0.500f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.750f, h*1.000f), new PointF(w*1.000f, h*1.000f), new PointF(w*1.000f, h*0.000f), new PointF(w*0.750f, h*0.000f)});

		bgrp = new PolygonGroup(sb);
		// No flag or anchor is set, so this group keeps the PolygonGroup defaults, like index 0.
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 13 is four quadrilaterals meeting at the centre (0.5w, 0.5h), with their outer
		// corners on the edges at thirds, such as (0, h/3) and (w/3, h). The first point has no w
		// factor, but its x is 0 either way.
		sb.add(new PointF[]{new PointF(0.000f, h*1.000f), new PointF(w*0.000f, h*0.3333333f), new PointF(w*0.500f, h*0.500f), new PointF(w*0.3333333f, h*1.000f)});
		sb.add(new PointF[]{new PointF(w*0.3333333f, h*1.000f), new PointF(w*1.000f, h*1.000f), new PointF(w*1.000f, h*0.6666667f), new PointF(w*0.500f, h*0.500f)});
		sb.add(new PointF[]{new PointF(w*0.500f, h*0.500f), new PointF(w*0.6666667f, h*0.000f), new PointF(w*0.000f, h*0.000f), new PointF(w*0.000f, h*0.3333333f)});
		sb.add(new PointF[]{new PointF(w*0.6666667f, h*0.000f), new PointF(w*1.000f, h*0.000f), new PointF(w*1.000f, h*0.66667f), new PointF(w*0.500f, h*0.500f)});

		bgrp = new PolygonGroup(sb);
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 14 splits the rectangle like index 13, with edge corners at thirds. Its pieces
		// meet at two nearby inner points, (0.511w, 0.533h) and (0.489w, 0.467h), instead of one
		// centre. Its uniform flag is cleared.
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.000f, h*0.6666667f), new PointF(w*0.51110834f, h*0.53333336f), new PointF(w*0.6666667f, h*1.000f)});
		sb.add(new PointF[]{new PointF(w*0.51110834f, h*0.53333336f), new PointF(w*0.33333334f, h*0.000f), new PointF(w*0.000f, h*0.000f), new PointF(w*0.000f, h*0.6666667f)});
		sb.add(new PointF[]{new PointF(w*0.6666667f, h*1.000f), new PointF(w*1.000f, h*1.000f), new PointF(w*1.000f, h*0.33333334f), new PointF(w*0.4888892f, h*0.46666667f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*0.000f), new PointF(w*0.33333334f, h*0.000f), new PointF(w*0.4888892f, h*0.46666667f), new PointF(w*1.000f, h*0.33333334f)});

		bgrp = new PolygonGroup(sb);
		bgrp.uniform = false;
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 15 is a slanted strip from (0,0)-(w/3,0) down to (0,h)-(2w/3,h). The rest is split
		// into three bands at h/3 and 2h/3. The inner points (0.444w, h/3) and (0.556w, 2h/3) lie
		// on the strip's edge x = w/3 + y·w/(3h). For example, at y = h/3 that gives w/3 + w/9 =
		// 0.444w.
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.000f, h*0.000f), new PointF(w*0.33333334f, h*0.000f), new PointF(w*0.6666667f, h*1.000f)});
		sb.add(new PointF[]{new PointF(w*0.6666667f, h*1.000f), new PointF(w*1.000f, h*1.000f), new PointF(w*1.000f, h*0.6666667f), new PointF(w*0.5555558f, h*0.6666667f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*0.6666667f), new PointF(w*1.000f, h*0.33333334f), new PointF(w*0.44444168f, h*0.33333334f), new PointF(w*0.5555558f, h*0.6666667f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*0.000f), new PointF(w*0.33333334f, h*0.000f), new PointF(w*0.44444168f, h*0.33333334f), new PointF(w*1.000f, h*0.33333334f)});

		bgrp = new PolygonGroup(sb);
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 16 uses index 5's layout with 0.375 by 0.375 corner rectangles, and both pentagons
		// share the diagonal from (0.375w, 0.625h) to (0.625w, 0.375h). These four meet edge to
		// edge and together cover the whole rectangle.
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.000f, h*0.625f), new PointF(w*0.375f, h*0.625f), new PointF(w*0.375f, h*1.000f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*0.000f), new PointF(w*0.625f, h*0.000f), new PointF(w*0.625f, h*0.375f), new PointF(w*1.000f, h*0.375f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.000f), new PointF(w*0.000f, h*0.625f), new PointF(w*0.375f, h*0.625f), new PointF(w*0.625f, h*0.375f), new PointF(w*0.625f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*0.375f), new PointF(w*0.625f, h*0.375f), new PointF(w*0.375f, h*0.625f), new PointF(w*0.375f, h*1.000f), new PointF(w*1.000f, h*1.000f)});

		bgrp = new PolygonGroup(sb);
		bgrp.uniform = false;
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 17 applies the same idea across the other diagonal. Its rectangles sit at the
		// (0,0) and (w,h) corners, and its pentagons share the segment from (0.375w, 0.375h) to
		// (0.625w, 0.625h).
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.375f), new PointF(w*0.000f, h*0.000f), new PointF(w*0.375f, h*0.000f), new PointF(w*0.375f, h*0.375f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*1.000f), new PointF(w*0.625f, h*1.000f), new PointF(w*0.625f, h*0.625f), new PointF(w*1.000f, h*0.625f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.000f, h*0.375f), new PointF(w*0.375f, h*0.375f), new PointF(w*0.625f, h*0.625f), new PointF(w*0.625f, h*1.000f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*0.000f), new PointF(w*1.000f, h*0.625f), new PointF(w*0.625f, h*0.625f), new PointF(w*0.375f, h*0.375f), new PointF(w*0.375f, h*0.000f)});

		bgrp = new PolygonGroup(sb);
		bgrp.uniform = false;
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 18 is two columns split at x = 0.5w. The low-x column is cut at h/3 and the high-x
		// column at 2h/3, so at height 90 the cuts fall at 30 and 60.
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.33333334f), new PointF(w*0.500f, h*0.33333334f), new PointF(w*0.500f, h*0.000f), new PointF(w*0.000f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.500f, h*1.000f), new PointF(w*0.500f, h*0.33333334f), new PointF(w*0.000f, h*0.33333334f)});
		sb.add(new PointF[]{new PointF(w*0.500f, h*1.000f), new PointF(w*1.000f, h*1.000f), new PointF(w*1.000f, h*0.6666667f), new PointF(w*0.500f, h*0.6666667f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*0.6666667f), new PointF(w*1.000f, h*0.000f), new PointF(w*0.500f, h*0.000f), new PointF(w*0.500f, h*0.6666667f)});

		bgrp = new PolygonGroup(sb);
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 19 is cut across at y = 0.4583h. The high-y part splits at x = 0.5417w and the
		// low-y part at x = 0.4167w. At 240x240 those lines fall at 110, 130 and 100.
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.5416667f, h*1.000f), new PointF(w*0.5416667f, h*0.45833334f), new PointF(w*0.000f, h*0.45833334f)});
		sb.add(new PointF[]{new PointF(w*0.5416667f, h*1.000f), new PointF(w*1.000f, h*1.000f), new PointF(w*1.000f, h*0.45833334f), new PointF(w*0.5416667f, h*0.45833334f)});

		sb.add(new PointF[]{new PointF(w*0.000f, h*0.45833334f), new PointF(w*0.000f, h*0.000f), new PointF(w*0.41666666f, h*0.000f), new PointF(w*0.41666666f, h*0.45833334f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*0.45833334f), new PointF(w*1.000f, h*0.000f), new PointF(w*0.41666666f, h*0.000f), new PointF(w*0.41666666f, h*0.45833334f)});

		bgrp = new PolygonGroup(sb);
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 20 is a full-width band from y = 0 to 0.5833h, with equal thirds of the width
		// below it. At 300x120 the band ends at 70 and the cuts fall at x = 100 and x = 200.
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.5833333f), new PointF(w*0.000f, h*0.000f), new PointF(w*1.000f, h*0.000f), new PointF(w*1.000f, h*0.5833333f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.000f, h*0.5833333f), new PointF(w*0.33333334f, h*0.5833333f), new PointF(w*0.33333334f, h*1.000f)});
		sb.add(new PointF[]{new PointF(w*0.33333334f, h*1.000f), new PointF(w*0.6666667f, h*1.000f), new PointF(w*0.6666667f, h*0.5833333f), new PointF(w*0.33333334f, h*0.5833333f)});
		sb.add(new PointF[]{new PointF(w*0.6666667f, h*1.000f), new PointF(w*1.000f, h*1.000f), new PointF(w*1.000f, h*0.5833333f), new PointF(w*0.6666667f, h*0.5833333f)});

		bgrp = new PolygonGroup(sb);
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 21 is equal thirds of the width from y = 0 to 0.4167h, with a full-width band
		// below. At height 120 the split is at y = 50.
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.41666666f), new PointF(w*0.33333334f, h*0.41666666f), new PointF(w*0.33333334f, h*0.000f), new PointF(w*0.000f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.33333334f, h*0.41666666f), new PointF(w*0.6666667f, h*0.41666666f), new PointF(w*0.6666667f, h*0.000f), new PointF(w*0.33333334f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.6666667f, h*0.41666666f), new PointF(w*1.000f, h*0.41666666f), new PointF(w*1.000f, h*0.000f), new PointF(w*0.6666667f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.000f, h*0.41666666f), new PointF(w*1.000f, h*0.41666666f), new PointF(w*1.000f, h*1.000f)});

		bgrp = new PolygonGroup(sb);
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 22 is a full-height column from x = 0 to 0.5833w, beside three stacked cells split
		// at h/3 and 2h/3.
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.5833333f, h*1.000f), new PointF(w*0.5833333f, h*0.000f), new PointF(w*0.000f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*0.33333334f), new PointF(w*1.000f, h*0.000f), new PointF(w*0.5833333f, h*0.000f), new PointF(w*0.5833333f, h*0.33333334f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*0.33333334f), new PointF(w*0.5833333f, h*0.33333334f), new PointF(w*0.5833333f, h*0.6666667f), new PointF(w*1.000f, h*0.6666667f)});
		sb.add(new PointF[]{new PointF(w*0.5833333f, h*1.000f), new PointF(w*1.000f, h*1.000f), new PointF(w*1.000f, h*0.6666667f), new PointF(w*0.5833333f, h*0.6666667f)});

		bgrp = new PolygonGroup(sb);
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 23 is a full-height column from x = 0.4167w to w, beside three stacked cells in x
		// 0..0.4167w split at h/3 and 2h/3.
		sb.add(new PointF[]{new PointF(w*0.41666666f, h*0.000f), new PointF(w*0.41666666f, h*1.000f), new PointF(w*1.000f, h*1.000f), new PointF(w*1.000f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.41666666f, h*1.000f), new PointF(w*0.41666666f, h*0.6666667f), new PointF(w*0.000f, h*0.6666667f)});
		sb.add(new PointF[]{new PointF(w*0.41666666f, h*0.6666667f), new PointF(w*0.41666666f, h*0.33333334f), new PointF(w*0.000f, h*0.33333334f), new PointF(w*0.000f, h*0.6666667f)});
		sb.add(new PointF[]{new PointF(w*0.41666666f, h*0.33333334f), new PointF(w*0.41666666f, h*0.000f), new PointF(w*0.000f, h*0.000f), new PointF(w*0.000f, h*0.33333334f)});

		bgrp = new PolygonGroup(sb);
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 24 is a two-by-two grid with its lines at x = 2w/3 and y = h/3. At 300x90 the
		// cells meet at (200, 30).
		sb.add(new PointF[]{new PointF(w*0.6666667f, h*0.33333334f), new PointF(w*0.6666667f, h*0.000f), new PointF(w*0.000f, h*0.000f), new PointF(w*0.000f, h*0.33333334f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.6666667f, h*1.000f), new PointF(w*0.6666667f, h*0.33333334f), new PointF(w*0.000f, h*0.33333334f)});
		sb.add(new PointF[]{new PointF(w*0.6666667f, h*1.000f), new PointF(w*1.000f, h*1.000f), new PointF(w*1.000f, h*0.33333334f), new PointF(w*0.6666667f, h*0.33333334f)});
		sb.add(new PointF[]{new PointF(w*0.6666667f, h*0.000f), new PointF(w*1.000f, h*0.000f), new PointF(w*1.000f, h*0.33333334f), new PointF(w*0.6666667f, h*0.33333334f)});

		bgrp = new PolygonGroup(sb);
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 25 is a two-by-two grid with its lines at x = w/3 and y = 2h/3.
		sb.add(new PointF[]{new PointF(w*0.33333334f, h*0.6666667f), new PointF(w*0.33333334f, h*0.000f), new PointF(w*0.000f, h*0.000f), new PointF(w*0.000f, h*0.6666667f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.33333334f, h*1.000f), new PointF(w*0.33333334f, h*0.6666667f), new PointF(w*0.000f, h*0.6666667f)});
		sb.add(new PointF[]{new PointF(w*0.33333334f, h*1.000f), new PointF(w*1.000f, h*1.000f), new PointF(w*1.000f, h*0.6666667f), new PointF(w*0.33333334f, h*0.6666667f)});
		sb.add(new PointF[]{new PointF(w*0.33333334f, h*0.000f), new PointF(w*1.000f, h*0.000f), new PointF(w*1.000f, h*0.6666667f), new PointF(w*0.33333334f, h*0.6666667f)});

		bgrp = new PolygonGroup(sb);
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 26 is a full-width band over y 0..h/3. Below it sit a cell over x 0..2w/3 and a
		// column over x 2w/3..w, split at 2h/3.
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.33333334f), new PointF(w*0.000f, h*0.000f), new PointF(w*1.000f, h*0.000f), new PointF(w*1.000f, h*0.33333334f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.6666667f, h*1.000f), new PointF(w*0.6666667f, h*0.33333334f), new PointF(w*0.000f, h*0.33333334f)});
		sb.add(new PointF[]{new PointF(w*0.6666667f, h*1.000f), new PointF(w*1.000f, h*1.000f), new PointF(w*1.000f, h*0.6666667f), new PointF(w*0.6666667f, h*0.6666667f)});
		sb.add(new PointF[]{new PointF(w*0.6666667f, h*0.6666667f), new PointF(w*0.6666667f, h*0.33333334f), new PointF(w*1.000f, h*0.33333334f), new PointF(w*1.000f, h*0.6666667f)});

		bgrp = new PolygonGroup(sb);
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 27 is a full-width band over y 2h/3..h. Above it sit a block over x w/3..w and a
		// column over x 0..w/3, split at h/3.
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.000f, h*0.6666667f), new PointF(w*1.000f, h*0.6666667f), new PointF(w*1.000f, h*1.000f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*0.6666667f), new PointF(w*1.000f, h*0.000f), new PointF(w*0.33333334f, h*0.000f), new PointF(w*0.33333334f, h*0.6666667f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.6666667f), new PointF(w*0.33333334f, h*0.6666667f), new PointF(w*0.33333334f, h*0.33333334f), new PointF(w*0.000f, h*0.33333334f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.000f), new PointF(w*0.33333334f, h*0.000f), new PointF(w*0.33333334f, h*0.33333334f), new PointF(w*0.000f, h*0.33333334f)});

		bgrp = new PolygonGroup(sb);
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 28 has two full-width bands a quarter of the height, at y = 0 and y = h. The
		// middle half is split at x = 0.5w, so at height 100 the bands end at 25 and start at 75.
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.000f, h*0.750f), new PointF(w*1.000f, h*0.750f), new PointF(w*1.000f, h*1.000f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.250f), new PointF(w*0.000f, h*0.000f), new PointF(w*1.000f, h*0.000f), new PointF(w*1.000f, h*0.250f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.750f), new PointF(w*0.000f, h*0.250f), new PointF(w*0.500f, h*0.250f), new PointF(w*0.500f, h*0.750f)});
		sb.add(new PointF[]{new PointF(w*0.500f, h*0.750f), new PointF(w*0.500f, h*0.250f), new PointF(w*1.000f, h*0.250f), new PointF(w*1.000f, h*0.750f)});

		bgrp = new PolygonGroup(sb);
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 29 is four triangles, one on each side of the rectangle, all with their apex at
		// the centre (0.5w, 0.5h).
		sb.add(new PointF[]{new PointF(w*1.000f, h*0.000f), new PointF(w*0.500f, h*0.500f), new PointF(w*0.000f, h*0.000f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*0.000f), new PointF(w*1.000f, h*1.000f), new PointF(w*0.500f, h*0.500f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*1.000f), new PointF(w*0.000f, h*1.000f), new PointF(w*0.500f, h*0.500f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.000f, h*0.000f), new PointF(w*0.500f, h*0.500f)});

		bgrp = new PolygonGroup(sb);
		bgrp.uniform = false;
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 30 has two corner triangles at (0,h) and (w,0), with legs half a side long.
		// Between them are two quadrilaterals that share the full diagonal from (0,0) to (w,h).
		sb.add(new PointF[]{new PointF(w*0.000f, h*1.000f), new PointF(w*0.000f, h*0.500f), new PointF(w*0.500f, h*1.000f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.500f), new PointF(w*0.000f, h*0.000f), new PointF(w*1.000f, h*1.000f), new PointF(w*0.500f, h*1.000f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.000f), new PointF(w*0.500f, h*0.000f), new PointF(w*1.000f, h*0.500f), new PointF(w*1.000f, h*1.000f)});
		sb.add(new PointF[]{new PointF(w*0.500f, h*0.000f), new PointF(w*1.000f, h*0.000f), new PointF(w*1.000f, h*0.500f)});

		bgrp = new PolygonGroup(sb);
		bgrp.uniform = false;
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 31 has a pentagon starting at (0,0) and a pentagon reaching (w,h) that share the
		// diagonal from (2w/3, h/3) to (w/3, 2h/3). Two quadrilaterals fill the corners at (w,0)
		// and (0,h).
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.000f), new PointF(w*0.41666666f, h*0.000f), new PointF(w*0.6666667f, h*0.33333334f), new PointF(w*0.33333334f, h*0.6666667f), new PointF(w*0.000f, h*0.6666667f)});
		sb.add(new PointF[]{new PointF(w*0.41666666f, h*0.000f), new PointF(w*1.000f, h*0.000f), new PointF(w*1.000f, h*0.33333334f), new PointF(w*0.6666667f, h*0.33333334f)});
		sb.add(new PointF[]{new PointF(w*0.6666667f, h*0.33333334f), new PointF(w*1.000f, h*0.33333334f), new PointF(w*1.000f, h*1.000f), new PointF(w*0.5833333f, h*1.000f), new PointF(w*0.33333334f, h*0.6666667f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.6666667f), new PointF(w*0.33333334f, h*0.6666667f), new PointF(w*0.5833333f, h*1.000f), new PointF(w*0.000f, h*1.000f)});

		bgrp = new PolygonGroup(sb);
		bgrp.uniform = false;
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 32 has triangles on the y = 0 and y = h edges, with apexes at (w/3, h/3) and
		// (2w/3, 2h/3). Two quadrilaterals cover the rest, with edges lying on the diagonal from
		// (0,0) to (w,h).
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.000f), new PointF(w*0.6666667f, h*0.000f), new PointF(w*0.33333334f, h*0.33333334f)});
		sb.add(new PointF[]{new PointF(w*0.6666667f, h*0.000f), new PointF(w*1.000f, h*0.000f), new PointF(w*1.000f, h*1.000f), new PointF(w*0.33333334f, h*0.33333334f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*1.000f), new PointF(w*0.33333334f, h*1.000f), new PointF(w*0.6666667f, h*0.6666667f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.000f), new PointF(w*0.6666667f, h*0.6666667f), new PointF(w*0.33333334f, h*1.000f), new PointF(w*0.000f, h*1.000f)});

		bgrp = new PolygonGroup(sb);
		bgrp.uniform = false;
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 33 is split at y = 0.5h and along a straight slanted line from (0.4167w, 0)
		// through the centre to (0.5833w, h). At width 120 that line runs from x = 50 to x = 70.
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.000f), new PointF(w*0.41666666f, h*0.000f), new PointF(w*0.500f, h*0.500f), new PointF(w*0.000f, h*0.500f)});
		sb.add(new PointF[]{new PointF(w*0.500f, h*0.500f), new PointF(w*0.5833333f, h*1.000f), new PointF(w*0.000f, h*1.000f), new PointF(w*0.000f, h*0.500f)});
		sb.add(new PointF[]{new PointF(w*0.41666666f, h*0.000f), new PointF(w*1.000f, h*0.000f), new PointF(w*1.000f, h*0.500f), new PointF(w*0.500f, h*0.500f)});
		sb.add(new PointF[]{new PointF(w*0.500f, h*0.500f), new PointF(w*1.000f, h*0.500f), new PointF(w*1.000f, h*1.000f), new PointF(w*0.5833333f, h*1.000f)});

		bgrp = new PolygonGroup(sb);
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 34 is four quadrilaterals meeting at the centre, with edge points at (0.4167w, 0),
		// (w, h/3), (0.5833w, h) and (0, 0.5833h).
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.000f), new PointF(w*0.41666666f, h*0.000f), new PointF(w*0.500f, h*0.500f), new PointF(w*0.000f, h*0.5833333f)});
		sb.add(new PointF[]{new PointF(w*0.41666666f, h*0.000f), new PointF(w*1.000f, h*0.000f), new PointF(w*1.000f, h*0.33333334f), new PointF(w*0.500f, h*0.500f)});
		sb.add(new PointF[]{new PointF(w*1.000f, h*0.33333334f), new PointF(w*1.000f, h*1.000f), new PointF(w*0.5833333f, h*1.000f), new PointF(w*0.500f, h*0.500f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.5833333f), new PointF(w*0.500f, h*0.500f), new PointF(w*0.5833333f, h*1.000f), new PointF(w*0.000f, h*1.000f)});

		bgrp = new PolygonGroup(sb);
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 35 is four stacked bands with slanted dividers whose ends sit at different heights
		// on each side. On x = 0 they sit at h/6, h/2 and 2h/3, and on x = w at h/4, 5h/12 and
		// 5h/6. At height 120 those are 20, 60, 80 and 30, 50, 100.
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.000f), new PointF(w*1.000f, h*0.000f), new PointF(w*1.000f, h*0.250f), new PointF(w*0.000f, h*0.16666667f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.16666667f), new PointF(w*1.000f, h*0.250f), new PointF(w*1.000f, h*0.41666666f), new PointF(w*0.000f, h*0.500f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.500f), new PointF(w*1.000f, h*0.41666666f), new PointF(w*1.000f, h*0.8333333f), new PointF(w*0.000f, h*0.6666667f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.6666667f), new PointF(w*1.000f, h*0.8333333f), new PointF(w*1.000f, h*1.000f), new PointF(w*0.000f, h*1.000f)});

		bgrp = new PolygonGroup(sb);
		groups.add(bgrp);

		sb = new ArrayList<>();
		// Index 36, the last group, is two rows split at 0.5h, each cut by a parallel slanted
		// line. The upper-row line runs from (2w/3, 0) to (w/3, 0.5h), and the lower-row line runs
		// from (2w/3, 0.5h) to (w/3, h).
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.000f), new PointF(w*0.6666667f, h*0.000f), new PointF(w*0.33333334f, h*0.500f), new PointF(w*0.000f, h*0.500f)});
		sb.add(new PointF[]{new PointF(w*0.6666667f, h*0.000f), new PointF(w*1.000f, h*0.000f), new PointF(w*1.000f, h*0.500f), new PointF(w*0.33333334f, h*0.500f)});
		sb.add(new PointF[]{new PointF(w*0.6666667f, h*0.500f), new PointF(w*1.000f, h*0.500f), new PointF(w*1.000f, h*1.000f), new PointF(w*0.33333334f, h*1.000f)});
		sb.add(new PointF[]{new PointF(w*0.000f, h*0.500f), new PointF(w*0.6666667f, h*0.500f), new PointF(w*0.33333334f, h*1.000f), new PointF(w*0.000f, h*1.000f)});

		bgrp = new PolygonGroup(sb);
		groups.add(bgrp);
	}
}
