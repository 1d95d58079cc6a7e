/*
 * Builds thirteen fixed tilings of a width-by-height rectangle. Each tiling has fourteen
 * axis-aligned quadrilaterals whose edges sit at fixed fractions of the width and height. The
 * constructor scales each fraction once into a float local and lists the four corner points of
 * every tile. It wraps each pattern's list in a PolygonGroup and appends it to the groups list, so
 * index 0 holds pattern 1 and index 12 holds pattern 13. Locals declared for one pattern are
 * reused by later ones, so the blocks must stay in this order.
 */
package shapes;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * All state lives in the inherited groups list, which the constructor fills. In each pattern the
 * tiles meet edge to edge and together cover the rectangle from (0, 0) to (width, height) without
 * gaps.
 */
public class TilePatternSet extends GlyphBase
{

    /**
     * Neither argument is checked. A zero width or height collapses every x or y to 0 and gives
     * zero-area tiles, and negative values put the tiles on the other side of the origin.
     * Coordinates are floats, so edges need not be whole numbers: 0.28 * 125 is 35, but 0.28 * 101
     * is about 28.28.
     */
    public TilePatternSet(int width, int height)
    {
        // A new list is assigned, so the finished list holds exactly the thirteen groups added
        // below, in pattern order.
        groups = new ArrayList<>();
        PolygonGroup newGroup;
        // Holds the corner arrays of one pattern at a time. Later patterns swap in a fresh list
        // rather than adding to this one.
        List<PointF[]> quads = new ArrayList<>();
        List<PointF[]> tris = new ArrayList<>();

        // pattern 1
        float w0 = 0.0f * width;
        // Each local is the fraction in its name times the size, computed once and shared by every
        // tile that uses that edge. For width 500, w40 is 200 and w68 is 340. Neighbouring tiles
        // therefore get the identical float for a shared edge and meet without a seam.
        float h0 = 0.0f * height;
        float w40 = 0.4f * width;
        float h28 = 0.28f * height;
        float w20 = 0.2f * width;
        float h56 = 0.56f * height;
        float h80 = 0.8f * height;
        float h100 = 1.0f * height;
        float h52 = 0.52f * height;
        float h76 = 0.76f * height;
        float w68 = 0.68f * width;
        float h32 = 0.32f * height;
        float h48 = 0.48f * height;
        float h72 = 0.72f * height;
        // The right and bottom edges use the full width and height, so the outermost tiles end
        // exactly on the rectangle's border.
        float w100 = 1.0f * width;
        float h64 = 0.64f * height;

        // Most quads list their corners as (left, top), (right, top), (right, bottom), (left,
        // bottom), taking top as the smaller y. Pattern 1 has a cap from x 0 to 0.4 and y 0 to
        // 0.28. Below the cap, two stacks of three tiles split at x 0.2. Column 0.4 to 0.68 holds
        // four tiles and column 0.68 to 1.0 holds three.
        quads.add(new PointF[]{new PointF(w0, h0), new PointF(w40, h0), new PointF(w40, h28), new PointF(w0, h28)});
        quads.add(new PointF[]{new PointF(w0, h28), new PointF(w20, h28), new PointF(w20, h56), new PointF(w0, h56)});
        quads.add(new PointF[]{new PointF(w0, h56), new PointF(w20, h56), new PointF(w20, h80), new PointF(w0, h80)});
        quads.add(new PointF[]{new PointF(w0, h80), new PointF(w20, h80), new PointF(w20, h100), new PointF(w0, h100)});
        quads.add(new PointF[]{new PointF(w20, h28), new PointF(w40, h28), new PointF(w40, h52), new PointF(w20, h52)});
        quads.add(new PointF[]{new PointF(w20, h52), new PointF(w40, h52), new PointF(w40, h76), new PointF(w20, h76)});
        // This tile starts at its (right, top) corner. Its corners still run in the same
        // rotational direction as the others; only the starting corner differs.
        quads.add(new PointF[]{new PointF(w40, h76), new PointF(w40, h100), new PointF(w20, h100), new PointF(w20, h76)});
        quads.add(new PointF[]{new PointF(w40, h0), new PointF(w68, h0), new PointF(w68, h32), new PointF(w40, h32)});
        quads.add(new PointF[]{new PointF(w40, h32), new PointF(w68, h32), new PointF(w68, h48), new PointF(w40, h48)});
        quads.add(new PointF[]{new PointF(w40, h48), new PointF(w68, h48), new PointF(w68, h72), new PointF(w40, h72)});
        quads.add(new PointF[]{new PointF(w40, h72), new PointF(w68, h72), new PointF(w68, h100), new PointF(w40, h100)});
        quads.add(new PointF[]{new PointF(w68, h0), new PointF(w100, h0), new PointF(w100, h28), new PointF(w68, h28)});
        quads.add(new PointF[]{new PointF(w68, h28), new PointF(w100, h28), new PointF(w100, h64), new PointF(w68, h64)});
        quads.add(new PointF[]{new PointF(w68, h64), new PointF(w100, h64), new PointF(w100, h100), new PointF(w68, h100)});

        // The group receives the pattern's full list of fourteen corner arrays. The next pattern
        // assigns a new list instead of clearing this one, so whatever PolygonGroup keeps of it
        // stays intact.
        newGroup = new PolygonGroup(quads);
        // The order of appending fixes each group's index; this group is at index 0.
        groups.add(newGroup);

        // pattern 2
        quads = new ArrayList<>();
        // Only the fractions pattern 2 newly needs are declared here. Edges such as h32, h52 and
        // h76 come from pattern 1.
        float w28 = 0.28f * width;
        float w60 = 0.6f * width;
        float h24 = 0.24f * height;
        float w80 = 0.8f * width;
        float h44 = 0.44f * height;
        float w56 = 0.56f * width;

        // The left column, x 0 to 0.28, holds four tiles with breaks at y 0.32, 0.52 and 0.76.
        // Along the top, from y 0 to 0.24, two tiles span x 0.28 to 1.0, split at 0.6. The band
        // from x 0.28 to 0.8 is cut across at y 0.44, 0.64 and 0.8, and only its 0.44 to 0.64 row
        // is split, at x 0.56. The right column from x 0.8 takes the remaining three tiles.
        quads.add(new PointF[]{new PointF(w0, h0), new PointF(w28, h0), new PointF(w28, h32), new PointF(w0, h32)});
        quads.add(new PointF[]{new PointF(w0, h32), new PointF(w28, h32), new PointF(w28, h52), new PointF(w0, h52)});
        quads.add(new PointF[]{new PointF(w0, h52), new PointF(w28, h52), new PointF(w28, h76), new PointF(w0, h76)});
        quads.add(new PointF[]{new PointF(w0, h76), new PointF(w28, h76), new PointF(w28, h100), new PointF(w0, h100)});
        quads.add(new PointF[]{new PointF(w28, h0), new PointF(w60, h0), new PointF(w60, h24), new PointF(w28, h24)});
        quads.add(new PointF[]{new PointF(w60, h0), new PointF(w100, h0), new PointF(w100, h24), new PointF(w60, h24)});
        quads.add(new PointF[]{new PointF(w28, h24), new PointF(w80, h24), new PointF(w80, h44), new PointF(w28, h44)});
        quads.add(new PointF[]{new PointF(w28, h44), new PointF(w56, h44), new PointF(w56, h64), new PointF(w28, h64)});
        quads.add(new PointF[]{new PointF(w56, h44), new PointF(w80, h44), new PointF(w80, h64), new PointF(w56, h64)});
        quads.add(new PointF[]{new PointF(w28, h64), new PointF(w80, h64), new PointF(w80, h80), new PointF(w28, h80)});
        quads.add(new PointF[]{new PointF(w28, h80), new PointF(w80, h80), new PointF(w80, h100), new PointF(w28, h100)});
        quads.add(new PointF[]{new PointF(w80, h24), new PointF(w100, h24), new PointF(w100, h52), new PointF(w80, h52)});
        quads.add(new PointF[]{new PointF(w80, h52), new PointF(w100, h52), new PointF(w100, h76), new PointF(w80, h76)});
        quads.add(new PointF[]{new PointF(w80, h76), new PointF(w100, h76), new PointF(w100, h100), new PointF(w80, h100)});

        // This group is at index 1.
        newGroup = new PolygonGroup(quads);
        groups.add(newGroup);

        // pattern 3
        quads = new ArrayList<>();
        // Later blocks read these locals: w48 in pattern 13; w76 in patterns 11 and 13; h20, h40
        // and h60 in several patterns. Removing or moving this block would stop the later ones
        // from compiling.
        float w48 = 0.48f * width;
        float h20 = 0.2f * height;
        float w76 = 0.76f * width;
        float w16 = 0.16f * width;
        float h40 = 0.4f * height;
        float h60 = 0.6f * height;

        // The top row is cut at x 0.48 and 0.76, and its right tile reaches down to y 0.28. The
        // left column, x 0 to 0.28, has three bands below y 0.2, and the middle band is split at x
        // 0.16. The middle column, x 0.28 to 0.76, is four rows 0.2 tall. The right column
        // continues below 0.28 with cuts at y 0.52 and 0.8.
        quads.add(new PointF[]{new PointF(w0, h0), new PointF(w48, h0), new PointF(w48, h20), new PointF(w0, h20)});
        quads.add(new PointF[]{new PointF(w48, h0), new PointF(w76, h0), new PointF(w76, h20), new PointF(w48, h20)});
        quads.add(new PointF[]{new PointF(w76, h0), new PointF(w100, h0), new PointF(w100, h28), new PointF(w76, h28)});
        quads.add(new PointF[]{new PointF(w0, h20), new PointF(w28, h20), new PointF(w28, h48), new PointF(w0, h48)});
        // For width 250, w16 is 40 and w28 is 70, so this tile and the next are 40 and 30 wide.
        quads.add(new PointF[]{new PointF(w0, h48), new PointF(w16, h48), new PointF(w16, h76), new PointF(w0, h76)});
        quads.add(new PointF[]{new PointF(w16, h48), new PointF(w28, h48), new PointF(w28, h76), new PointF(w16, h76)});
        quads.add(new PointF[]{new PointF(w0, h76), new PointF(w28, h76), new PointF(w28, h100), new PointF(w0, h100)});
        quads.add(new PointF[]{new PointF(w28, h20), new PointF(w76, h20), new PointF(w76, h40), new PointF(w28, h40)});
        quads.add(new PointF[]{new PointF(w28, h40), new PointF(w76, h40), new PointF(w76, h60), new PointF(w28, h60)});
        quads.add(new PointF[]{new PointF(w28, h60), new PointF(w76, h60), new PointF(w76, h80), new PointF(w28, h80)});
        quads.add(new PointF[]{new PointF(w28, h80), new PointF(w76, h80), new PointF(w76, h100), new PointF(w28, h100)});
        quads.add(new PointF[]{new PointF(w76, h28), new PointF(w100, h28), new PointF(w100, h52), new PointF(w76, h52)});
        quads.add(new PointF[]{new PointF(w76, h52), new PointF(w100, h52), new PointF(w100, h80), new PointF(w76, h80)});
        quads.add(new PointF[]{new PointF(w76, h80), new PointF(w100, h80), new PointF(w100, h100), new PointF(w76, h100)});

        // This group is at index 2.
        newGroup = new PolygonGroup(quads);
        groups.add(newGroup);

        // pattern 4
        quads = new ArrayList<>();
        // w64 is the only new fraction; pattern 4's other edges all come from patterns 1 to 3.
        float w64 = 0.64f * width;

        // The left block, x 0 to 0.4, stacks five bands: a full-width top tile, a pair split at x
        // 0.2, a full-width band from y 0.56 to 0.72, and another pair. Column 0.4 to 0.64 is cut
        // at y 0.24, 0.6 and 0.8. Column 0.64 to 1.0 is cut at y 0.32, 0.52 and 0.76.
        quads.add(new PointF[]{new PointF(w0, h0), new PointF(w40, h0), new PointF(w40, h20), new PointF(w0, h20)});
        quads.add(new PointF[]{new PointF(w0, h20), new PointF(w20, h20), new PointF(w20, h56), new PointF(w0, h56)});
        quads.add(new PointF[]{new PointF(w20, h20), new PointF(w40, h20), new PointF(w40, h56), new PointF(w20, h56)});
        quads.add(new PointF[]{new PointF(w0, h56), new PointF(w40, h56), new PointF(w40, h72), new PointF(w0, h72)});
        quads.add(new PointF[]{new PointF(w0, h72), new PointF(w20, h72), new PointF(w20, h100), new PointF(w0, h100)});
        quads.add(new PointF[]{new PointF(w20, h72), new PointF(w40, h72), new PointF(w40, h100), new PointF(w20, h100)});
        quads.add(new PointF[]{new PointF(w40, h0), new PointF(w64, h0), new PointF(w64, h24), new PointF(w40, h24)});
        quads.add(new PointF[]{new PointF(w40, h24), new PointF(w64, h24), new PointF(w64, h60), new PointF(w40, h60)});
        quads.add(new PointF[]{new PointF(w40, h60), new PointF(w64, h60), new PointF(w64, h80), new PointF(w40, h80)});
        quads.add(new PointF[]{new PointF(w40, h80), new PointF(w64, h80), new PointF(w64, h100), new PointF(w40, h100)});
        quads.add(new PointF[]{new PointF(w64, h0), new PointF(w100, h0), new PointF(w100, h32), new PointF(w64, h32)});
        quads.add(new PointF[]{new PointF(w64, h32), new PointF(w100, h32), new PointF(w100, h52), new PointF(w64, h52)});
        quads.add(new PointF[]{new PointF(w64, h52), new PointF(w100, h52), new PointF(w100, h76), new PointF(w64, h76)});
        quads.add(new PointF[]{new PointF(w64, h76), new PointF(w100, h76), new PointF(w100, h100), new PointF(w64, h100)});

        // This group is at index 3.
        newGroup = new PolygonGroup(quads);
        groups.add(newGroup);

        // pattern 5
        quads = new ArrayList<>();
        // The same fractions serve both axes, so on a square the frame below is equally deep on
        // all sides. With width 700, w2143 comes to about 150 and w7857 to about 550, leaving a
        // centre about 400 wide. Float rounding can leave these a tiny amount off a whole number.
        float w2143 = 0.21428572f * width;
        float h2143 = 0.21428572f * height;
        float w7857 = 0.78571427f * width;
        float h7857 = 0.78571427f * height;
        float w50 = 0.5f * width;
        float h3571 = 0.35714287f * height;
        float h50 = 0.5f * height;
        float h6429 = 0.64285713f * height;

        // The first eight tiles form a frame about 0.2143 deep. The four corner squares come
        // first, then the right, top, left and bottom strips that join them.
        quads.add(new PointF[]{new PointF(w0, h0), new PointF(w2143, h0), new PointF(w2143, h2143), new PointF(w0, h2143)});
        quads.add(new PointF[]{new PointF(w7857, h0), new PointF(w100, h0), new PointF(w100, h2143), new PointF(w7857, h2143)});
        quads.add(new PointF[]{new PointF(w0, h7857), new PointF(w2143, h7857), new PointF(w2143, h100), new PointF(w0, h100)});
        quads.add(new PointF[]{new PointF(w7857, h7857), new PointF(w100, h7857), new PointF(w100, h100), new PointF(w7857, h100)});
        // The strips reuse the corner coordinates exactly, so each strip meets its two corners on
        // identical floats.
        quads.add(new PointF[]{new PointF(w7857, h2143), new PointF(w100, h2143), new PointF(w100, h7857), new PointF(w7857, h7857)});
        quads.add(new PointF[]{new PointF(w2143, h0), new PointF(w7857, h0), new PointF(w7857, h2143), new PointF(w2143, h2143)});
        quads.add(new PointF[]{new PointF(w0, h2143), new PointF(w2143, h2143), new PointF(w2143, h7857), new PointF(w0, h7857)});
        quads.add(new PointF[]{new PointF(w2143, h7857), new PointF(w7857, h7857), new PointF(w7857, h100), new PointF(w2143, h100)});
        // The centre is split at x 0.5. The left half holds two tiles above y 0.5, cut at 0.3571,
        // and one whole tile below. The right half holds one whole tile above 0.5 and two below,
        // cut at 0.6429.
        quads.add(new PointF[]{new PointF(w2143, h2143), new PointF(w50, h2143), new PointF(w50, h3571), new PointF(w2143, h3571)});
        quads.add(new PointF[]{new PointF(w2143, h3571), new PointF(w50, h3571), new PointF(w50, h50), new PointF(w2143, h50)});
        quads.add(new PointF[]{new PointF(w50, h2143), new PointF(w7857, h2143), new PointF(w7857, h50), new PointF(w50, h50)});
        quads.add(new PointF[]{new PointF(w2143, h50), new PointF(w50, h50), new PointF(w50, h7857), new PointF(w2143, h7857)});
        quads.add(new PointF[]{new PointF(w50, h50), new PointF(w7857, h50), new PointF(w7857, h6429), new PointF(w50, h6429)});
        quads.add(new PointF[]{new PointF(w50, h6429), new PointF(w7857, h6429), new PointF(w7857, h7857), new PointF(w50, h7857)});

        // This group is at index 4.
        newGroup = new PolygonGroup(quads);
        groups.add(newGroup);

        // pattern 6
        quads = new ArrayList<>();
        // No new locals are declared, so this pattern depends on pattern 5's declarations. Its
        // frame has the same eight tiles as pattern 5, listed in a different order.
        quads.add(new PointF[]{new PointF(w0, h0), new PointF(w2143, h0), new PointF(w2143, h2143), new PointF(w0, h2143)});
        quads.add(new PointF[]{new PointF(w7857, h0), new PointF(w100, h0), new PointF(w100, h2143), new PointF(w7857, h2143)});
        quads.add(new PointF[]{new PointF(w2143, h0), new PointF(w7857, h0), new PointF(w7857, h2143), new PointF(w2143, h2143)});
        quads.add(new PointF[]{new PointF(w7857, h2143), new PointF(w100, h2143), new PointF(w100, h7857), new PointF(w7857, h7857)});
        quads.add(new PointF[]{new PointF(w7857, h7857), new PointF(w100, h7857), new PointF(w100, h100), new PointF(w7857, h100)});
        quads.add(new PointF[]{new PointF(w2143, h7857), new PointF(w7857, h7857), new PointF(w7857, h100), new PointF(w2143, h100)});
        quads.add(new PointF[]{new PointF(w0, h7857), new PointF(w2143, h7857), new PointF(w2143, h100), new PointF(w0, h100)});
        quads.add(new PointF[]{new PointF(w0, h2143), new PointF(w2143, h2143), new PointF(w2143, h7857), new PointF(w0, h7857)});
        // The centre is pattern 5's centre mirrored left to right. The left half now has the whole
        // upper tile and the lower one split at 0.6429. The right half has the upper one split at
        // 0.3571 and the whole lower tile.
        quads.add(new PointF[]{new PointF(w2143, h2143), new PointF(w50, h2143), new PointF(w50, h50), new PointF(w2143, h50)});
        quads.add(new PointF[]{new PointF(w50, h2143), new PointF(w7857, h2143), new PointF(w7857, h3571), new PointF(w50, h3571)});
        quads.add(new PointF[]{new PointF(w50, h3571), new PointF(w7857, h3571), new PointF(w7857, h50), new PointF(w50, h50)});
        quads.add(new PointF[]{new PointF(w50, h50), new PointF(w7857, h50), new PointF(w7857, h7857), new PointF(w50, h7857)});
        quads.add(new PointF[]{new PointF(w2143, h50), new PointF(w50, h50), new PointF(w50, h6429), new PointF(w2143, h6429)});
        quads.add(new PointF[]{new PointF(w2143, h6429), new PointF(w50, h6429), new PointF(w50, h7857), new PointF(w2143, h7857)});

        // This group is at index 5.
        newGroup = new PolygonGroup(quads);
        groups.add(newGroup);

        // pattern 7
        quads = new ArrayList<>();
        // All these fractions are multiples of 1/16, which a float holds exactly. With width 160,
        // w3125 is 50, w5625 is 90, w6875 is 110 and w8125 is 130.
        float w3125 = 0.3125f * width;
        float h25 = 0.25f * height;
        float w5625 = 0.5625f * width;
        float h1875 = 0.1875f * height;
        float w75 = 0.75f * width;
        float h4375 = 0.4375f * height;
        float h75 = 0.75f * height;
        float w25 = 0.25f * width;
        float w6875 = 0.6875f * width;
        float w8125 = 0.8125f * width;

        // From x 0 to 0.3125, two tiles meet at y 0.25, beside a column from x 0.3125 to 0.5625
        // that runs from y 0 to 0.5. The top right, from x 0.5625, holds a strip down to y 0.1875
        // and a pair below it split at x 0.75. A band spans x 0 to 0.5625 from y 0.5 to 0.75. The
        // bottom row is cut at x 0.25, 0.5, 0.6875 and 0.8125, so its breaks do not line up with
        // the rows above.
        quads.add(new PointF[]{new PointF(w0, h0), new PointF(w3125, h0), new PointF(w3125, h25), new PointF(w0, h25)});
        // This tile starts at its (right, top) corner; its corner order runs the same way round as
        // the others.
        quads.add(new PointF[]{new PointF(w3125, h25), new PointF(w3125, h50), new PointF(w0, h50), new PointF(w0, h25)});
        quads.add(new PointF[]{new PointF(w3125, h0), new PointF(w5625, h0), new PointF(w5625, h50), new PointF(w3125, h50)});
        quads.add(new PointF[]{new PointF(w5625, h0), new PointF(w100, h0), new PointF(w100, h1875), new PointF(w5625, h1875)});
        quads.add(new PointF[]{new PointF(w5625, h1875), new PointF(w75, h1875), new PointF(w75, h4375), new PointF(w5625, h4375)});
        quads.add(new PointF[]{new PointF(w75, h1875), new PointF(w100, h1875), new PointF(w100, h4375), new PointF(w75, h4375)});
        // To the right of this band, two tiles split at x 0.8125 run from y 0.4375 down to 0.75.
        // They close the gap beneath the top-right pair.
        quads.add(new PointF[]{new PointF(w0, h50), new PointF(w5625, h50), new PointF(w5625, h75), new PointF(w0, h75)});
        quads.add(new PointF[]{new PointF(w0, h75), new PointF(w25, h75), new PointF(w25, h100), new PointF(w0, h100)});
        quads.add(new PointF[]{new PointF(w25, h75), new PointF(w50, h75), new PointF(w50, h100), new PointF(w25, h100)});
        quads.add(new PointF[]{new PointF(w50, h75), new PointF(w6875, h75), new PointF(w6875, h100), new PointF(w50, h100)});
        quads.add(new PointF[]{new PointF(w5625, h4375), new PointF(w8125, h4375), new PointF(w8125, h75), new PointF(w5625, h75)});
        quads.add(new PointF[]{new PointF(w8125, h4375), new PointF(w100, h4375), new PointF(w100, h75), new PointF(w8125, h75)});
        quads.add(new PointF[]{new PointF(w6875, h75), new PointF(w8125, h75), new PointF(w8125, h100), new PointF(w6875, h100)});
        quads.add(new PointF[]{new PointF(w8125, h75), new PointF(w100, h75), new PointF(w100, h100), new PointF(w8125, h100)});

        // This group is at index 6.
        newGroup = new PolygonGroup(quads);
        groups.add(newGroup);

        // pattern 8
        quads = new ArrayList<>();
        float w30 = 0.3f * width;
        float w70 = 0.7f * width;

        // Three columns split at x 0.3 and 0.7. The outer columns each hold five rows 0.2 tall and
        // the middle one four rows 0.25 tall. With height 100, outer breaks fall at 20, 40, 60 and
        // 80, and middle ones at 25, 50 and 75.
        quads.add(new PointF[]{new PointF(w0, h0), new PointF(w30, h0), new PointF(w30, h20), new PointF(w0, h20)});
        quads.add(new PointF[]{new PointF(w0, h20), new PointF(w30, h20), new PointF(w30, h40), new PointF(w0, h40)});
        quads.add(new PointF[]{new PointF(w0, h40), new PointF(w30, h40), new PointF(w30, h60), new PointF(w0, h60)});
        quads.add(new PointF[]{new PointF(w0, h60), new PointF(w30, h60), new PointF(w30, h80), new PointF(w0, h80)});
        quads.add(new PointF[]{new PointF(w0, h80), new PointF(w30, h80), new PointF(w30, h100), new PointF(w0, h100)});
        // The middle column takes h25 and h75 from pattern 7 and h50 from pattern 5.
        quads.add(new PointF[]{new PointF(w30, h0), new PointF(w70, h0), new PointF(w70, h25), new PointF(w30, h25)});
        quads.add(new PointF[]{new PointF(w30, h25), new PointF(w70, h25), new PointF(w70, h50), new PointF(w30, h50)});
        quads.add(new PointF[]{new PointF(w30, h50), new PointF(w70, h50), new PointF(w70, h75), new PointF(w30, h75)});
        quads.add(new PointF[]{new PointF(w30, h75), new PointF(w70, h75), new PointF(w70, h100), new PointF(w30, h100)});
        quads.add(new PointF[]{new PointF(w70, h0), new PointF(w100, h0), new PointF(w100, h20), new PointF(w70, h20)});
        quads.add(new PointF[]{new PointF(w70, h20), new PointF(w100, h20), new PointF(w100, h40), new PointF(w70, h40)});
        quads.add(new PointF[]{new PointF(w70, h40), new PointF(w100, h40), new PointF(w100, h60), new PointF(w70, h60)});
        quads.add(new PointF[]{new PointF(w70, h60), new PointF(w100, h60), new PointF(w100, h80), new PointF(w70, h80)});
        quads.add(new PointF[]{new PointF(w70, h80), new PointF(w100, h80), new PointF(w100, h100), new PointF(w70, h100)});

        // This group is at index 7.
        newGroup = new PolygonGroup(quads);
        groups.add(newGroup);

        // pattern 9
        quads = new ArrayList<>();
        float w55 = 0.55f * width;
        float h45 = 0.45f * height;
        float h55 = 0.55f * height;
        float w45 = 0.45f * width;

        // A frame 0.2 deep surrounds a centre from 0.2 to 0.8 on both axes. The top row is cut at
        // x 0.2 and 0.55, and the bottom row at 0.4 and 0.8. The left strip breaks at y 0.45 and
        // the right strip at 0.55. The centre holds an upper pair split at x 0.45, from y 0.2 to
        // 0.45, and a lower pair split at x 0.55.
        quads.add(new PointF[]{new PointF(w0, h0), new PointF(w20, h0), new PointF(w20, h20), new PointF(w0, h20)});
        quads.add(new PointF[]{new PointF(w20, h0), new PointF(w55, h0), new PointF(w55, h20), new PointF(w20, h20)});
        quads.add(new PointF[]{new PointF(w55, h0), new PointF(w100, h0), new PointF(w100, h20), new PointF(w55, h20)});
        // The bottom row is listed right to left, and each of its tiles starts at its (right, top)
        // corner with the usual rotational order.
        quads.add(new PointF[]{new PointF(w100, h80), new PointF(w100, h100), new PointF(w80, h100), new PointF(w80, h80)});
        quads.add(new PointF[]{new PointF(w80, h80), new PointF(w80, h100), new PointF(w40, h100), new PointF(w40, h80)});
        quads.add(new PointF[]{new PointF(w40, h80), new PointF(w40, h100), new PointF(w0, h100), new PointF(w0, h80)});
        quads.add(new PointF[]{new PointF(w0, h20), new PointF(w20, h20), new PointF(w20, h45), new PointF(w0, h45)});
        quads.add(new PointF[]{new PointF(w0, h45), new PointF(w20, h45), new PointF(w20, h80), new PointF(w0, h80)});
        // These two right-strip tiles start at their (right, bottom) and (left, bottom) corners;
        // their cyclic order matches the others.
        quads.add(new PointF[]{new PointF(w100, h80), new PointF(w80, h80), new PointF(w80, h55), new PointF(w100, h55)});
        quads.add(new PointF[]{new PointF(w80, h55), new PointF(w80, h20), new PointF(w100, h20), new PointF(w100, h55)});
        quads.add(new PointF[]{new PointF(w20, h20), new PointF(w45, h20), new PointF(w45, h45), new PointF(w20, h45)});
        quads.add(new PointF[]{new PointF(w45, h20), new PointF(w80, h20), new PointF(w80, h45), new PointF(w45, h45)});
        quads.add(new PointF[]{new PointF(w20, h45), new PointF(w55, h45), new PointF(w55, h80), new PointF(w20, h80)});
        quads.add(new PointF[]{new PointF(w55, h45), new PointF(w80, h45), new PointF(w80, h80), new PointF(w55, h80)});

        // This group is at index 8.
        newGroup = new PolygonGroup(quads);
        groups.add(newGroup);

        // pattern 10
        quads = new ArrayList<>();
        // With height 170, h2353 is about 40, h4706 about 80, h5294 about 90 and h7647 about 130.
        // Widths scale the same way.
        float w2353 = 0.23529412f * width;
        float h2353 = 0.23529412f * height;
        float h5294 = 0.5294118f * height;
        float h7647 = 0.7647059f * height;
        float w4118 = 0.4117647f * width;
        float w6471 = 0.64705884f * width;
        float w7647 = 0.7647059f * width;
        float w4706 = 0.47058824f * width;
        float h4706 = 0.47058824f * height;
        float w5294 = 0.5294118f * width;

        // The left strip, x 0 to 0.2353, holds three tiles down to y 0.7647. Under it, a
        // bottom-left tile reaches x 0.4118. The top strip spans x 0.2353 to 1.0 and is split at
        // 0.6471. The right strip runs below 0.2353 in three tiles, and one bottom tile fills x
        // 0.4118 to 0.7647.
        quads.add(new PointF[]{new PointF(w0, h0), new PointF(w2353, h0), new PointF(w2353, h2353), new PointF(w0, h2353)});
        quads.add(new PointF[]{new PointF(w0, h2353), new PointF(w2353, h2353), new PointF(w2353, h5294), new PointF(w0, h5294)});
        quads.add(new PointF[]{new PointF(w0, h5294), new PointF(w2353, h5294), new PointF(w2353, h7647), new PointF(w0, h7647)});
        quads.add(new PointF[]{new PointF(w0, h7647), new PointF(w4118, h7647), new PointF(w4118, h100), new PointF(w0, h100)});
        quads.add(new PointF[]{new PointF(w2353, h0), new PointF(w6471, h0), new PointF(w6471, h2353), new PointF(w2353, h2353)});
        quads.add(new PointF[]{new PointF(w6471, h0), new PointF(w100, h0), new PointF(w100, h2353), new PointF(w6471, h2353)});
        // The right strip is listed bottom to top. Its first two tiles start at their (right,
        // bottom) and (left, bottom) corners with the usual rotational order.
        quads.add(new PointF[]{new PointF(w100, h100), new PointF(w7647, h100), new PointF(w7647, h7647), new PointF(w100, h7647)});
        quads.add(new PointF[]{new PointF(w7647, h7647), new PointF(w7647, h5294), new PointF(w100, h5294), new PointF(w100, h7647)});
        quads.add(new PointF[]{new PointF(w7647, h2353), new PointF(w100, h2353), new PointF(w100, h5294), new PointF(w7647, h5294)});
        quads.add(new PointF[]{new PointF(w4118, h7647), new PointF(w7647, h7647), new PointF(w7647, h100), new PointF(w4118, h100)});
        // The centre, 0.2353 to 0.7647 on both axes, has an upper pair split at x 0.4706 down to y
        // 0.4706. Its lower pair is split at x 0.5294.
        quads.add(new PointF[]{new PointF(w2353, h2353), new PointF(w4706, h2353), new PointF(w4706, h4706), new PointF(w2353, h4706)});
        quads.add(new PointF[]{new PointF(w4706, h2353), new PointF(w7647, h2353), new PointF(w7647, h4706), new PointF(w4706, h4706)});
        quads.add(new PointF[]{new PointF(w2353, h4706), new PointF(w5294, h4706), new PointF(w5294, h7647), new PointF(w2353, h7647)});
        quads.add(new PointF[]{new PointF(w5294, h4706), new PointF(w7647, h4706), new PointF(w7647, h7647), new PointF(w5294, h7647)});

        // This group is at index 9.
        newGroup = new PolygonGroup(quads);
        groups.add(newGroup);

        // pattern 11
        quads = new ArrayList<>();
        float w36 = 0.36f * width;

        // Columns x 0 to 0.36 and x 0.76 to 1.0 have identical rows, broken at y 0.2, 0.4 and 0.8.
        // The middle column has a pair split at x 0.56 at the top and at the bottom, with two
        // full-width bands between them broken at y 0.28, 0.52 and 0.76.
        quads.add(new PointF[]{new PointF(w0, h0), new PointF(w36, h0), new PointF(w36, h20), new PointF(w0, h20)});
        quads.add(new PointF[]{new PointF(w0, h20), new PointF(w36, h20), new PointF(w36, h40), new PointF(w0, h40)});
        quads.add(new PointF[]{new PointF(w0, h40), new PointF(w36, h40), new PointF(w36, h80), new PointF(w0, h80)});
        quads.add(new PointF[]{new PointF(w0, h80), new PointF(w36, h80), new PointF(w36, h100), new PointF(w0, h100)});
        quads.add(new PointF[]{new PointF(w76, h0), new PointF(w100, h0), new PointF(w100, h20), new PointF(w76, h20)});
        quads.add(new PointF[]{new PointF(w76, h20), new PointF(w100, h20), new PointF(w100, h40), new PointF(w76, h40)});
        quads.add(new PointF[]{new PointF(w76, h40), new PointF(w100, h40), new PointF(w100, h80), new PointF(w76, h80)});
        quads.add(new PointF[]{new PointF(w76, h80), new PointF(w100, h80), new PointF(w100, h100), new PointF(w76, h100)});
        // The middle column takes h28 from pattern 1 and w56 from pattern 2.
        quads.add(new PointF[]{new PointF(w36, h0), new PointF(w56, h0), new PointF(w56, h28), new PointF(w36, h28)});
        quads.add(new PointF[]{new PointF(w56, h0), new PointF(w76, h0), new PointF(w76, h28), new PointF(w56, h28)});
        quads.add(new PointF[]{new PointF(w36, h28), new PointF(w76, h28), new PointF(w76, h52), new PointF(w36, h52)});
        quads.add(new PointF[]{new PointF(w36, h52), new PointF(w76, h52), new PointF(w76, h76), new PointF(w36, h76)});
        quads.add(new PointF[]{new PointF(w36, h76), new PointF(w56, h76), new PointF(w56, h100), new PointF(w36, h100)});
        quads.add(new PointF[]{new PointF(w56, h76), new PointF(w76, h76), new PointF(w76, h100), new PointF(w56, h100)});

        // This group is at index 10.
        newGroup = new PolygonGroup(quads);
        groups.add(newGroup);

        // pattern 12
        quads = new ArrayList<>();
        float h68 = 0.68f * height;
        float w44 = 0.44f * width;
        float h88 = 0.88f * height;

        // The left column, x 0 to 0.2, breaks at y 0.24, 0.44 and 0.68. Column 0.2 to 0.6 breaks
        // at y 0.28 and 0.52 and ends at 0.76. Below y 0.76, three tiles run across, split at x
        // 0.44 and 0.68, and the last of them is split again at y 0.88. Above 0.76, the right
        // column from x 0.6 breaks at y 0.2 and 0.4.
        quads.add(new PointF[]{new PointF(w0, h0), new PointF(w20, h0), new PointF(w20, h24), new PointF(w0, h24)});
        quads.add(new PointF[]{new PointF(w0, h24), new PointF(w20, h24), new PointF(w20, h44), new PointF(w0, h44)});
        quads.add(new PointF[]{new PointF(w0, h44), new PointF(w20, h44), new PointF(w20, h68), new PointF(w0, h68)});
        quads.add(new PointF[]{new PointF(w0, h68), new PointF(w20, h68), new PointF(w20, h100), new PointF(w0, h100)});
        quads.add(new PointF[]{new PointF(w20, h0), new PointF(w60, h0), new PointF(w60, h28), new PointF(w20, h28)});
        quads.add(new PointF[]{new PointF(w20, h28), new PointF(w60, h28), new PointF(w60, h52), new PointF(w20, h52)});
        quads.add(new PointF[]{new PointF(w20, h52), new PointF(w60, h52), new PointF(w60, h76), new PointF(w20, h76)});
        quads.add(new PointF[]{new PointF(w20, h76), new PointF(w44, h76), new PointF(w44, h100), new PointF(w20, h100)});
        // This tile reaches x 0.68, past the column edge at 0.6 above it, so vertical edges differ
        // between the upper part and the bottom band.
        quads.add(new PointF[]{new PointF(w44, h76), new PointF(w68, h76), new PointF(w68, h100), new PointF(w44, h100)});
        // h88 is used only by this tile and the next.
        quads.add(new PointF[]{new PointF(w68, h76), new PointF(w100, h76), new PointF(w100, h88), new PointF(w68, h88)});
        quads.add(new PointF[]{new PointF(w68, h88), new PointF(w100, h88), new PointF(w100, h100), new PointF(w68, h100)});
        quads.add(new PointF[]{new PointF(w60, h0), new PointF(w100, h0), new PointF(w100, h20), new PointF(w60, h20)});
        quads.add(new PointF[]{new PointF(w60, h20), new PointF(w100, h20), new PointF(w100, h40), new PointF(w60, h40)});
        quads.add(new PointF[]{new PointF(w60, h40), new PointF(w100, h40), new PointF(w100, h76), new PointF(w60, h76)});

        // This group is at index 11.
        newGroup = new PolygonGroup(quads);
        groups.add(newGroup);

        // pattern 13
        quads = new ArrayList<>();
        float w24 = 0.24f * width;
        float h36 = 0.36f * height;

        // The left block, x 0 to 0.48, stacks a full tile to y 0.2, then a pair split at x 0.24
        // down to 0.36. Below that comes a pair split at x 0.2 down to 0.56, then two full-width
        // bands meeting at y 0.8. The middle column, x 0.48 to 0.76, breaks at y 0.44 and 0.68.
        // The right column breaks at y 0.24, 0.44 and 0.68.
        quads.add(new PointF[]{new PointF(w0, h0), new PointF(w48, h0), new PointF(w48, h20), new PointF(w0, h20)});
        quads.add(new PointF[]{new PointF(w0, h20), new PointF(w24, h20), new PointF(w24, h36), new PointF(w0, h36)});
        quads.add(new PointF[]{new PointF(w24, h20), new PointF(w48, h20), new PointF(w48, h36), new PointF(w24, h36)});
        // This pair splits at x 0.2, not 0.24 like the pair above, so their vertical edges are
        // offset.
        quads.add(new PointF[]{new PointF(w0, h36), new PointF(w20, h36), new PointF(w20, h56), new PointF(w0, h56)});
        quads.add(new PointF[]{new PointF(w20, h36), new PointF(w48, h36), new PointF(w48, h56), new PointF(w20, h56)});
        quads.add(new PointF[]{new PointF(w0, h56), new PointF(w48, h56), new PointF(w48, h80), new PointF(w0, h80)});
        quads.add(new PointF[]{new PointF(w0, h80), new PointF(w48, h80), new PointF(w48, h100), new PointF(w0, h100)});
        quads.add(new PointF[]{new PointF(w48, h0), new PointF(w76, h0), new PointF(w76, h44), new PointF(w48, h44)});
        quads.add(new PointF[]{new PointF(w48, h44), new PointF(w76, h44), new PointF(w76, h68), new PointF(w48, h68)});
        quads.add(new PointF[]{new PointF(w48, h68), new PointF(w76, h68), new PointF(w76, h100), new PointF(w48, h100)});
        quads.add(new PointF[]{new PointF(w76, h0), new PointF(w100, h0), new PointF(w100, h24), new PointF(w76, h24)});
        quads.add(new PointF[]{new PointF(w76, h24), new PointF(w100, h24), new PointF(w100, h44), new PointF(w76, h44)});
        quads.add(new PointF[]{new PointF(w76, h44), new PointF(w100, h44), new PointF(w100, h68), new PointF(w76, h68)});
        quads.add(new PointF[]{new PointF(w76, h68), new PointF(w100, h68), new PointF(w100, h100), new PointF(w76, h100)});

        // After this append, the groups list holds thirteen groups at indices 0 to 12.
        newGroup = new PolygonGroup(quads);
        groups.add(newGroup);
    }

}
