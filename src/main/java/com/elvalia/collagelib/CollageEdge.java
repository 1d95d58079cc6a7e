/*
 * Models one straight divider of a collage layout as segments whose endpoints are stored in pairs,
 * plus the line A·x + B·y + C = 0 fitted through the first pair. The solver fills offsets,
 * pointKeys and weights in step with points, and findExtremes reads offsets to pick the closest
 * neighbouring vertex on each side. crossesSegments decides whether a new segment joins this edge,
 * and mergeFrom appends another edge's lists. Drag totals build up in accumulatedX/Y, and midpoint
 * is the drag handle tested by isInsideHandle.
 */
package com.elvalia.collagelib;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;

public class CollageEdge {
  /**
   * Consecutive pairs form one segment each; pointIndices holds, at the same positions, the (row,
   * column) grid address of each point.
   */
  public ArrayList<PointF> points;
  public float scaleX;
  public float scaleY;
  public float offset;
  /**
   * Rise over run from updateLine; a vertical line (equal x, different y) gives an infinite slope.
   */
  public float slope;
  public float coefA;
  public float coefB;
  public float coefC;

  /**
   * Indices into offsets chosen by findExtremes; each keeps its previous value when no offset
   * points that way.
   */
  public int bottomIndex;
  public int leftIndex;
  public int rightIndex;
  public int topIndex;
  public ArrayList<Point> pointIndices;
  public ArrayList<Point> pointKeys;
  public ArrayList<Float> weights;
  public ArrayList<PointF> offsets;
  public PointF midpoint;
  public boolean onBorder;

  // Total offset the edge has been dragged by
  public float accumulatedX;
  public float accumulatedY;

  public final float epsilon = 1E-06f;
  public final float tolerance = 1e-3f;
  public final float maxDistance = 1.5f;


  public CollageEdge(PointF p1, PointF p2, Point p1Index, Point p2Index) {
    points = new ArrayList<>();
    midpoint = new PointF();
    onBorder = false;
    accumulatedX = 0f;
    accumulatedY = 0f;
    pointIndices = new ArrayList<>();

    updateLine(p1, p2);
    this.points.add(p1);
    this.points.add(p2);
    this.pointIndices.add(p1Index);
    this.pointIndices.add(p2Index);
    this.weights = new ArrayList<>();
    this.offsets = new ArrayList<>();
    this.pointKeys = new ArrayList<>();
  }

  public void addSegment(PointF p1, PointF p2, Point p1Index, Point p2Index) {
    this.points.add(p1);
    this.points.add(p2);
    this.pointIndices.add(p1Index);
    this.pointIndices.add(p2Index);
  }

  public void moveX(float dx) {
    accumulatedX += dx;
  }

  public void moveY(float dy) {
    accumulatedY += dy;
  }

  public boolean matchesSlope(float s) {
    float eps = 1E-03f;
    // Positive and negative infinity count as the same vertical slope here.
    if (Float.isInfinite(s) && Float.isInfinite(this.slope)) {
      return true;
    }
    return Math.abs(this.slope - s) < eps ? true : false;
  }

  public final float distanceToLine(float px, float py) {
    return (float) (Math.abs(this.coefA * px + this.coefB * py + this.coefC) /
            Math.sqrt(this.coefA * this.coefA + this.coefB * this.coefB));
  }

  public float distanceTo(PointF point) {
    return distanceToLine(point.x, point.y);
  }

  /**
   * Picks, per axis and sign, the offset with the smallest magnitude and ignores zero components;
   * e.g. x offsets {30, -20, 10} give rightIndex 2 and leftIndex 1. Because of the 1E+06 start
   * values, offsets beyond a million are never chosen.
   */
  public void findExtremes() {
    float tr = 1E+06f;
    float tl = -1 * tr;
    float br = 1E+06f;
    float bl = -1 * br;
    PointF p;
    float dx;
    float dy;
    for (int i = 0; i < offsets.size(); i++) {
      p = offsets.get(i);
      dx = p.x;
      if (dx > 0) {
        if (dx < tr) {
          tr = dx;
          rightIndex = i;
        }
      }
      if (dx < 0) {
        if (dx > tl) {
          tl = dx;
          leftIndex = i;
        }
      }
      dy = p.y;
      if (dy > 0) {
        if (dy < br) {
          br = dy;
          topIndex = i;
        }
      }
      if (dy < 0) {
        if (dy > bl) {
          bl = dy;
          bottomIndex = i;
        }
      }
    }
  }

  // True if the three points are collinear within epsilon and point projects onto start..end
  public final boolean isPointOnSegment(PointF start, PointF end, PointF point, float epsilon) {
    float d = (float) (Math.abs((point.y - end.y) * start.x - (point.x - end.x) * start.y + point.x * end.y - point.y * end.x) /
                       Math.sqrt(Math.pow(point.y - end.y, 2.0) + Math.pow(point.x - end.x, 2.0)));
    if (d > epsilon) {
        return false;
    }
    // Projection test: the point lies between start and end when 0 ≤ (point−start)·(end−start) ≤
    // |end−start|².
    float dotProduct = (point.x - start.x) * (end.x - start.x) + (point.y - start.y) * (end.y - start.y);
    if (dotProduct < 0f) {
        return false;
    }
    float endDotProduct = (end.x - start.x) * (end.x - start.x) + (end.y - start.y) * (end.y - start.y);
    return dotProduct > endDotProduct ? false : true;
  }

  public final boolean isBothOnLine(PointF p1, PointF p2) {
    return isOnLine(p1) && isOnLine(p2);
  }

  public final boolean isOnLine(PointF p) {
    // The residual is not divided by sqrt(A²+B²), so it equals the distance times the length of
    // the fitted segment, and the 1.5 limit tightens as that segment grows.
    return Math.abs(this.coefA * p.x + this.coefB * p.y + this.coefC) <= this.maxDistance ? true : false;
  }

  /**
   * Sets onBorder when any point exactly equals a corner of the 0..maxX by 0..maxY rectangle; it
   * never clears the flag.
   */
  public void markCornerHits(float maxX, float maxY) {
    PointF p;
    for (int i = 0; i < points.size(); i++) {
      p = points.get(i);
      if (p.x == 0.0f && p.y == 0.0f || p.x == 0.0f && p.y == maxY ||
        p.x == maxX && p.y == 0.0f || p.x == maxX && p.y == maxY) {
        this.onBorder = true;
      }
    }
  }

  public boolean isInsideHandle(float x, float y, float radius) {
    // Compares squared distances to avoid a square root; a point exactly on the circle counts as
    // outside.
    return ((x - this.midpoint.x) * (x - this.midpoint.x) + (y - this.midpoint.y) * (y - this.midpoint.y) < radius * radius);
  }

  public void mergeFrom(CollageEdge g) {
    // Reads the same index from all five of g's lists, so g's per-point lists must be at least as
    // long as its points.
    for (int i = 0; i < g.points.size(); i++) {
      this.points.add(g.points.get(i));
      this.pointIndices.add(g.pointIndices.get(i));
      this.offsets.add(g.offsets.get(i));
      this.pointKeys.add(g.pointKeys.get(i));
      this.weights.add(g.weights.get(i));
    }
  }

  public void updateLine(PointF p1, PointF p2) {
    float a = p1.x;
    float b = p1.y;
    float c = p2.x;
    float d = p2.y;
    this.coefA = b - d;
    this.coefB = c - a;
    // This expands to x1·y2 − x2·y1, so both input points satisfy the equation; e.g. (0,0) and
    // (10,5) give A −5, B 10, C 0, slope 0.5, and because A is nonzero, scaleX 1, scaleY −2,
    // offset 0.
    this.coefC = (a - c) * b + a * (d - b);
    this.slope = (d - b) / this.coefB;
    if (Math.abs(this.coefA) > 1.0E-06f) {
      this.scaleX = 1.0f;
      this.scaleY = this.coefB / this.coefA;
      this.offset = this.coefC / this.coefA;
    }
    else if (Math.abs(this.coefB) > 1.0E-06f) {
      this.scaleX = this.coefA / this.coefB;
      this.scaleY = 1.0f;
      this.offset = this.coefC / this.coefB;
    } else {
      this.scaleX = this.coefA;
      this.scaleY = this.coefB;
      this.offset = this.coefC;
    }
  }

  public void updateMidpoint(boolean inverse) {
    int firstIndex = 0;
    int secondIndex = 1;
    // Uses the last pair instead of the first, so the handle sits on the most recently added
    // segment.
    if (inverse) {
      firstIndex = this.points.size() - 2;
      secondIndex = this.points.size() - 1;
    }
    PointF p1 = this.points.get(firstIndex);
    PointF p2 = this.points.get(secondIndex);
    float x = (p1.x + p2.x) / 2.0f;
    float y = (p1.y + p2.y) / 2.0f;
    this.midpoint.set(x, y);
  }

  public boolean crossesSegments(PointF seg1, PointF seg2) {
    if (isBothOnLine(seg1, seg2)) {
      // Only when both ends are near the line does it check each stored segment, with a 0.1
      // tolerance, for either end; the step of 2 relies on points having even length.
      for (int i = 0; i < this.points.size(); i += 2) {
        PointF p1 = this.points.get(i);
        PointF p2 = this.points.get(i + 1);
        if (isPointOnSegment(p1, p2, seg1, 0.1f)) {
          return true;
        } else if (isPointOnSegment(p1, p2, seg2, 0.1f)) {
          return true;
        }
      }
    }
    return false;
  }
}
