/*
 * Turns a grid of polygon outlines, one closed ring of vertices per row of pointGrid, into shared
 * CollageEdge dividers, and moves grid vertices when a divider is dragged. buildPolygons walks
 * every side of every ring and either attaches it to an edge it overlaps or starts a new one. It
 * then assigns weights, merges edges that have matching slopes and share an endpoint, and
 * initialises flags, extremes and midpoints. Edges hold the grid's own PointF objects, so the
 * edges see moveActive's in-place vertex shifts at once, while line coefficients change only in
 * syncPoints.
 */
package com.elvalia.collagelib;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;

public class CollageLayoutSolver {
  /**
   * Row is the polygon and column is the vertex; a Point(x, y) address means row x, column y.
   */
  public final ArrayList<ArrayList<PointF>> pointGrid;
  public ArrayList<CollageEdge> polygons;

  /**
   * Passed to markCornerHits as the far corner coordinates.
   */
  public final float paddingX;
  public final float paddingY;
  /**
   * Minimum distance that clampX and clampY keep between the active edge's line and its nearest
   * neighbouring vertex.
   */
  public float minGap;

  public final float tolerance;
  public final int anchorIndex;
  public boolean snapEnabled;

  // Selects which polygon is draggable
  public int activeIndex;
  public CollageLayoutSolver(ArrayList<ArrayList<PointF>> grid, float fx, float fy, boolean enableSnap) {
    tolerance = 1e-3f;
    anchorIndex = 0;
    polygons = new ArrayList<>();
    minGap = 175f;
    activeIndex = -1;
    pointGrid = grid;
    paddingX = fx;
    paddingY = fy;
    snapEnabled = enableSnap;
  }

  /**
   * Removing `to` shifts every later index down by one, which is why mergeOverlapping restarts
   * after each merge.
   */
  public void mergeInto(int from, int to) {
    polygons.get(from).mergeFrom(polygons.get(to));
    polygons.remove(to);
  }

  /**
   * Appends one weight per point index, so it must run exactly once after the edges are built;
   * weights then stay parallel to pointIndices through merges.
   */
  public void computeWeights() {
    CollageEdge g;
    for (int i = 0; i < polygons.size(); i++) {
      g = polygons.get(i);
      for (int j = 0; j < g.pointIndices.size(); j++) {
        float w = findOtherWeight(i, g.pointIndices.get(j));
        g.weights.add(w);
      }
    }
  }

  /**
   * Both distances are unsigned, so a drag may travel up to the gap minus minGap; e.g. with r 300
   * and minGap 175, dx 200 returns 125 and dx 50 returns 50.
   */
  public float clampX(float dx) {
    CollageEdge g = polygons.get(activeIndex);
    Point rKey = g.pointKeys.get(g.rightIndex);
    Point lKey = g.pointKeys.get(g.leftIndex);
    PointF pr = pointGrid.get(rKey.x).get(rKey.y);
    PointF pl = pointGrid.get(lKey.x).get(lKey.y);
    float r = g.distanceTo(pr);
    float l = g.distanceTo(pl);

    if (dx >= 0f && dx < r - minGap) {
      return dx;
    }
    if (dx < 0f && -dx < l - minGap) {
      return dx;
    }
    if (dx >= 0f) {
      return r - minGap;
    }
    if (dx < 0f) {
      return -l + minGap;
    }
    return 0f;
  }

  public float clampY(float dy) {
    CollageEdge g = polygons.get(activeIndex);
    Point tKey = g.pointKeys.get(g.topIndex);
    Point bKey = g.pointKeys.get(g.bottomIndex);
    PointF pt = pointGrid.get(tKey.x).get(tKey.y);
    PointF pb = pointGrid.get(bKey.x).get(bKey.y);

    float t = g.distanceTo(pt);
    float b = g.distanceTo(pb);

    if (dy >= 0.0f && dy < t - minGap) {
      return dy;
    }
    if (dy < 0.0f && -dy < b - minGap) {
      return dy;
    }
    if (dy >= 0.0f) {
      return t - minGap;
    }
    if (dy < 0.0f) {
      return -b + minGap;
    }
    return 0f;
  }

  public void buildPolygons() {
    CollageEdge g;
    int pi2;
    int pi3;
    int pi1;
    int pi4;
    polygons.clear();
    // Side b→c joins vertex jj to the next one, a is the vertex before b and d the one after c,
    // with indices wrapping; e.g. in a 4-vertex ring, jj 3 gives pi1 2, pi4 0, pi3 1. A ring needs
    // at least two vertices, or get throws.
    for (int ii = 0; ii < pointGrid.size(); ii++) {
      for (int jj = 0; jj < pointGrid.get(ii).size(); jj++) {
        pi2 = jj + 1;
        pi3 = jj + 2;
        pi1 = jj - 1;
        if (pi1 < 0) {
          pi1 = pointGrid.get(ii).size() - 1;
        }
        if (pi3 == pointGrid.get(ii).size()) {
          pi3 = 0;
        }
        if (pi3 == pointGrid.get(ii).size() + 1) {
          pi3 = 1;
        }
        PointF a = pointGrid.get(ii).get(pi1);
        PointF d = pointGrid.get(ii).get(pi3);
        if (pi2 > pointGrid.get(ii).size() - 1) {
          pi4 = 0;
        } else {
          pi4 = pi2;
        }
        PointF b = pointGrid.get(ii).get(jj);
        PointF c = pointGrid.get(ii).get(pi4);
        Point col = new Point(ii, jj);
        Point r = new Point(ii, pi4);
        Point t = new Point(ii, pi1);
        Point l = new Point(ii, pi3);
        // The first ring always starts new edges; later rings first try to join an edge that their
        // side overlaps.
        if (ii != 0) {
          boolean placed = false;
          for (int i = 0; i < polygons.size(); i++) {
            if (polygons.get(i).crossesSegments(b, c)) {
              placed = true;
              polygons.get(i).addSegment(b, c, col, r);
              // Offsets are the vectors from each side end to its outer neighbour along the ring,
              // and pointKeys record those neighbours' addresses for moveActive.
              polygons.get(i).offsets.add(new PointF(-b.x + a.x, -b.y + a.y));
              polygons.get(i).offsets.add(new PointF(-c.x + d.x, -c.y + d.y));
              polygons.get(i).pointKeys.add(t);
              polygons.get(i).pointKeys.add(l);
              break;
            }
          }
          if (!placed) {
            g = new CollageEdge(b, c, col, r);
            g.offsets.add(new PointF(-b.x + a.x, -b.y + a.y));
            g.offsets.add(new PointF(-c.x + d.x, -c.y + d.y));
            g.pointKeys.add(t);
            g.pointKeys.add(l);
            polygons.add(g);
          }
        } else {
          g = new CollageEdge(b, c, col, r);
          g.offsets.add(new PointF(-b.x + a.x, -b.y + a.y));
          g.offsets.add(new PointF(-c.x + d.x, -c.y + d.y));
          g.pointKeys.add(t);
          g.pointKeys.add(l);
          polygons.add(g);
        }
      }
    }
    // Weights must exist before refresh, because mergeFrom copies the weight at every point index
    // it moves.
    computeWeights();
    refresh();
    for (int k = 0; k < polygons.size(); k++) {
      polygons.get(k).markCornerHits(paddingX, paddingY);
      polygons.get(k).findExtremes();
      polygons.get(k).updateMidpoint((k % 2) == 1);
    }
  }

  /**
   * Returns the slope of the first other edge that contains the same grid address, or 0 when none
   * does; a vertical neighbour yields an infinite weight.
   */
  public float findOtherWeight(int index, Point p) {
    for (int i = 0; i < polygons.size(); i++) {
      if (i != index) {
        CollageEdge g = polygons.get(i);
        for (int j = 0; j < g.pointIndices.size(); j++) {
          if (g.pointIndices.get(j).x == p.x && g.pointIndices.get(j).y == p.y) {
            return g.slope;
          }
        }
      }
    }
    return 0.0f;
  }

  public void refresh() {
    mergeOverlapping();
  }

  /**
   * Finds the first pair of edges with matching slopes and a shared point within tolerance and
   * merges them, then starts over by recursion because indices have shifted; it returns once a
   * full pass finds no pair.
   */
  public void mergeOverlapping() {
    for (int i = 0; i < polygons.size(); i++) {
      for (int j = 0; j < polygons.size(); j++) {
        if (i != j && polygons.get(i).matchesSlope(polygons.get(j).slope)) {
          for (int k = 0; k < polygons.get(i).points.size(); k++) {
            for (int m = 0; m < polygons.get(j).points.size(); m++) {
              PointF p1 = polygons.get(i).points.get(k);
              PointF p2 = polygons.get(j).points.get(m);
              if (Math.abs(p1.x - p2.x) < this.tolerance && Math.abs(p1.y - p2.y) < this.tolerance) {
                mergeInto(i, j);
                refresh();
                return;
              }
            }
          }
        }
      }
    }
  }

  public void moveActive(float dx, float dy) {
    if (polygons.get(activeIndex) != null && polygons.get(activeIndex).pointIndices != null) {
      float dx3;
      Point p;
      boolean vert;
      float outY;
      float w;

      for (int i = 0; i < polygons.get(activeIndex).pointIndices.size(); i++) {
        p = polygons.get(activeIndex).pointIndices.get(i);
        // Steep edges (|slope| > 1) are driven only by dx, and the rest only by dy.
        vert = (polygons.get(activeIndex).slope > 1.0f || polygons.get(activeIndex).slope < -1.0f);
        dx3 = clampX(dx);
        outY = clampY(dy);
        if (vert && Math.abs(dx3) > this.tolerance) {
          w = polygons.get(activeIndex).weights.get(i).floatValue();
          // The vertex slides along the crossing edge whose slope is w; e.g. dx3 10 with w 0.5
          // moves it by (10, 5), and an infinite w moves only x.
          pointGrid.get(p.x).get(p.y).x += dx3;
          if (!Float.isInfinite(w)) {
            pointGrid.get(p.x).get(p.y).y += dx3 * w;
          }
          // The totals are updated once per call, not once per point.
          if (i == 0) {
            polygons.get(activeIndex).moveX(dx3);
            if (!Float.isInfinite(w)) {
              polygons.get(activeIndex).moveY(dx3 * w);
            }
          }
        } else if (!vert && Math.abs(outY) > this.tolerance) {
          w = polygons.get(activeIndex).weights.get(i).floatValue();
          pointGrid.get(p.x).get(p.y).y += outY;
          // This test is false when w is close to 0, where outY / w would be infinite or huge.
          if (Math.abs(w) > 0.001f) {
            // The inverse of the steep case: outY 10 with w 2 moves the vertex by (5, 10).
            pointGrid.get(p.x).get(p.y).x += outY / w;
          }
          if (i == 0) {
            polygons.get(activeIndex).moveY(outY);
            if (Math.abs(w) > 0.001f) {
              polygons.get(activeIndex).moveX(outY / w);
            }
          }
        }
      }

      // Offsets, extremes and midpoints are rebuilt from the moved grid so that the next clamp
      // measures against current neighbours.
      for (int i2 = 0; i2 < polygons.size(); i2++) {
        CollageEdge g = polygons.get(i2);
        g.offsets.clear();
        for (int j = 0; j < g.pointKeys.size(); j += 2) {
          PointF a = this.pointGrid.get(g.pointKeys.get(j).x).get(g.pointKeys.get(j).y);
          PointF b = this.pointGrid.get(g.pointKeys.get(j + 1).x).get(g.pointKeys.get(j + 1).y);
          PointF pOrig = g.points.get(j);
          PointF pbOrig = g.points.get(j + 1);
          g.offsets.add(new PointF(-pOrig.x + a.x, -pOrig.y + a.y));
          g.offsets.add(new PointF(-pbOrig.x + b.x, -pbOrig.y + b.y));
        }
        polygons.get(i2).findExtremes();
        polygons.get(i2).updateMidpoint((i2 % 2) == 1);
      }
    }
  }

  public void syncPoints() {
    for (int i = 0; i < polygons.size(); i++) {
      CollageEdge g = polygons.get(i);
      for (int j = 0; j < g.pointIndices.size(); j++) {
        Point k = g.pointIndices.get(j);
        PointF src = pointGrid.get(k.x).get(k.y);
        g.points.get(j).set(src.x, src.y);
      }
      // Refits the line through the first pair, which updates the slope and the coefficients that
      // clampX and clampY measure from.
      g.updateLine(g.points.get(0), g.points.get(1));
    }
  }
}
