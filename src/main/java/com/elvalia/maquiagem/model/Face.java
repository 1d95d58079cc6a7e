/*
 * Builds a face model from a flat array of detected landmark coordinates. 117 points are read as
 * x,y pairs, and the 11 points from index 106 are pushed outward from landmark 46 while the bitmap
 * colour under them stays close to the colour at their mean. A bounding rectangle is then taken
 * over all the points. The getters pick fixed index sets out of the one landmark list to give
 * outlines for jaw, brows, mouth, lips, cheeks and nose. updateLandmarks repeats this work for a
 * new array, while the mouth-open flag and eye radius are plain values set by callers.
 */
package com.elvalia.maquiagem.model;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Face implements Serializable {
    /**
     * Public and reassigned by updateLandmarks, so a reference taken before an update keeps the
     * older landmarks.
     */
    public List<Landmark> landmarks;
    private float[] rawLandmarks;
    private Bitmap sourceBitmap;
    private Rect faceRect;
    private boolean isMouthOpen;

    private float eyeRadius;

    /**
     * rawLandmarks must hold at least 234 values (117 x,y pairs) or reading throws
     * ArrayIndexOutOfBoundsException. With a null or recycled bitmap sampleColor gives 0, every
     * channel ratio is NaN, the similarity test fails, and no point is moved.
     */
    public Face(float[] rawLandmarks, Bitmap sourceBitmap) {
        this.rawLandmarks = rawLandmarks;
        faceRect = new Rect();
        this.sourceBitmap = sourceBitmap;

        landmarks = new ArrayList<>();
        PointF point;
        Landmark landmark;
        int index = 0;
        for (int i = 0; i < 117; i++) {
            point = new PointF();
            point.set(rawLandmarks[i * 2], rawLandmarks[i * 2 + 1]);
            landmark = new Landmark(point, index);
            landmarks.add(landmark);

            index++;
        }
        // The copied list holds the same Landmark objects, so moving them below moves the entries
        // in landmarks too.
        List<Landmark> res = new ArrayList<>(landmarks.subList(106, 117));
        float avgx = 0;
        float avgy = 0;
        for (Landmark l : res) {
            avgx += l.getPoint().x;
            avgy += l.getPoint().y;
        }
        // Mean of the 11 points; the colour around it is the reference each point is compared
        // against.
        avgx /= res.size();
        avgy /= res.size();
        // Move each of these points away from landmark 46 while the colour stays close to the average one
        for (Landmark l : res) {
            Landmark center = landmarks.get(46);
            int faceBaseColor = sampleColor(avgx, avgy);
            int currentA = faceBaseColor;
            int count = 0;

            // Each step recomputes the offset from landmark 46 and moves 1/30 of it, so the
            // distance grows by 31/30 per step. A point 60 px away moves 2 px, then about 2.07 px,
            // and ends about 1.39 times as far out after the 10-step limit. The point moves onto
            // the sampled spot before the test runs, so the first dissimilar step is kept, while a
            // sample too near the edge (-1) stops the walk without moving.
            while (isSimilarColor(faceBaseColor, currentA) && count < 10) {
                float dx = l.getPoint().x - center.getPoint().x;
                float dy = l.getPoint().y - center.getPoint().y;
                float stepX = dx / 30;
                float stepY = dy / 30;
                currentA = sampleColor(l.getPoint().x + stepX, l.getPoint().y + stepY);

                if (currentA == -1) {
                    break;
                }

                l.setPoint(l.getPoint().x + stepX, l.getPoint().y + stepY);
                count++;
            }
        }

        // Bounding box of all 117 points after the outward shift, truncated to int.
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = Float.MIN_VALUE;
        float maxY = Float.MIN_VALUE;

        for (Landmark landmark1 : landmarks) {
            if (landmark1.getPoint().x < minX) {
                minX = landmark1.getPoint().x;
            }
            if (landmark1.getPoint().y < minY) {
                minY = landmark1.getPoint().y;
            }
            if (landmark1.getPoint().x > maxX) {
                maxX = landmark1.getPoint().x;
            }
            if (landmark1.getPoint().y > maxY) {
                maxY = landmark1.getPoint().y;
            }
        }
        faceRect.left = (int) minX;
        faceRect.top = (int) minY;
        faceRect.right = (int) maxX;
        faceRect.bottom = (int) maxY;
    }

    /**
     * True when each channel ratio base/target lies strictly between 0.5 and 1.5. Base red 120
     * against target 200 gives 0.6 and passes, but against 250 gives 0.48 and fails. A zero target
     * channel gives an infinite or NaN ratio, which fails.
     */
    private boolean isSimilarColor(int base, int target) {
        float baseRed = Color.red(base);
        float baseGreen = Color.green(base);
        float baseBlue = Color.blue(base);
        float targetRed = Color.red(target);
        float targetGreen = Color.green(target);
        float targetBlue = Color.blue(target);

        double redRatio = baseRed / targetRed;
        double greenRatio = baseGreen / targetGreen;
        double blueRatio = baseBlue / targetBlue;

        if (redRatio > 0.5 && redRatio < 1.5 && greenRatio > 0.5 && greenRatio < 1.5 && blueRatio > 0.5 && blueRatio < 1.5) {
            return true;
        }

        return false;
    }

    // Average colour of the 20x20 block around (x, y); 0 without a usable bitmap, -1 too close to the edge
    private int sampleColor(float x, float y) {
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            return 0;
        }
        int[] pixels = new int[400];

        // x must lie between 11 and width - 10, and y likewise with the height. For a bitmap 100
        // px wide, x 95 gives 105 > 100, so the sample is refused.
        if ((x - 10 < 1) || (x + 10 > sourceBitmap.getWidth()) || (y - 10 < 1) || (y + 10 > sourceBitmap.getHeight())) {
            return -1;
        } else {
            sourceBitmap.getPixels(pixels, 0, 20, (int) x - 10, (int) y - 10, 20, 20);
        }

        int totalRed = 0;
        int totalBlue = 0;
        int totalGreen = 0;

        for (int pixel: pixels) {
            totalRed += Color.red(pixel);
            totalGreen += Color.green(pixel);
            totalBlue += Color.blue(pixel);
        }

        // Each channel sum is divided by 400 in integer arithmetic, and Color.rgb makes the result
        // opaque.
        return Color.rgb(totalRed / pixels.length, totalGreen / pixels.length, totalBlue / pixels.length);
    }

    /**
     * Builds a new landmark list and a new Rect, so lists, landmarks and rectangles handed out
     * earlier keep the old positions. The array needs at least 234 values.
     */
    public void updateLandmarks(float[] rawLandmarks) {
        this.rawLandmarks = rawLandmarks;
        faceRect = new Rect();

        landmarks = new ArrayList<>();
        PointF point;
        Landmark landmark;
        int index = 0;
        for (int i = 0; i < 117; i++) {
            point = new PointF();
            point.set(rawLandmarks[i * 2], rawLandmarks[i * 2 + 1]);
            landmark = new Landmark(point, index);
            landmarks.add(landmark);

            index++;
        }
        List<Landmark> res = new ArrayList<>(landmarks.subList(106, 117));
        float avgx = 0;
        float avgy = 0;
        for (Landmark l : res) {
            avgx += l.getPoint().x;
            avgy += l.getPoint().y;
        }
        avgx /= res.size();
        avgy /= res.size();
        for (Landmark l : res) {
            Landmark center = landmarks.get(46);
            int faceBaseColor = sampleColor(avgx, avgy);
            int currentA = faceBaseColor;
            int count = 0;

            while (isSimilarColor(faceBaseColor, currentA) && count < 10) {
                float dx = l.getPoint().x - center.getPoint().x;
                float dy = l.getPoint().y - center.getPoint().y;
                float stepX = dx / 30;
                float stepY = dy / 30;
                currentA = sampleColor(l.getPoint().x + stepX, l.getPoint().y + stepY);

                if (currentA == -1) {
                    break;
                }
                l.setPoint(l.getPoint().x + stepX, l.getPoint().y + stepY);
                count++;
            }
        }

        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = Float.MIN_VALUE;
        float maxY = Float.MIN_VALUE;

        for (Landmark landmark1 : landmarks) {
            if (landmark1.getPoint().x < minX) {
                minX = landmark1.getPoint().x;
            }
            if (landmark1.getPoint().y < minY) {
                minY = landmark1.getPoint().y;
            }
            if (landmark1.getPoint().x > maxX) {
                maxX = landmark1.getPoint().x;
            }
            if (landmark1.getPoint().y > maxY) {
                maxY = landmark1.getPoint().y;
            }
        }
        faceRect.left = (int) minX;
        faceRect.top = (int) minY;
        faceRect.right = (int) maxX;
        faceRect.bottom = (int) maxY;
    }

    public List<Landmark> getLandmarks() {
        return landmarks;
    }

    /**
     * The 33 points from index 0 are followed by the 11 shifted points in reverse, 44 in all. The
     * list is a copy, but its Landmark objects are shared with the face.
     */
    public List<Landmark> getJawContour() {
        List<Landmark> res = new ArrayList<>(landmarks.subList(0, 33));
        List<Landmark> upper = new ArrayList<>(landmarks.subList(106, 117));
        Collections.reverse(upper);
        res.addAll(upper);
        return res;
    }

    /**
     * The five points from 33 (from 38 for the right brow) are followed by three more in
     * descending index order, eight in all.
     */
    public List<Landmark> getLeftEyebrow() {
        List<Landmark> res = new ArrayList<>(landmarks.subList(33, 38));
        res.add(landmarks.get(66));
        res.add(landmarks.get(65));
        res.add(landmarks.get(64));
        return res;
    }

    public List<Landmark> getRightEyebrow() {
        List<Landmark> res = new ArrayList<>(landmarks.subList(38, 43));
        res.add(landmarks.get(71));
        res.add(landmarks.get(70));
        res.add(landmarks.get(69));
        return res;
    }

    /**
     * Eight points in the order 52, 53, 72, 54, 55, 56, 73, 57; getLowerLip follows the same
     * pattern with 58, 59, 75, 60, 61, 62, 76, 63.
     */
    public List<Landmark> getMouthContour() {
        List<Landmark> res = new ArrayList<>(landmarks.subList(52, 54));
        res.add(landmarks.get(72));
        res.addAll(landmarks.subList(54, 57));
        res.add(landmarks.get(73));
        res.add(landmarks.get(57));
        return res;
    }

    public Landmark getNoseTip() {
        return landmarks.get(74);
    }

    public Landmark getChinTip() {
        return landmarks.get(77);
    }

    public List<Landmark> getLowerLip() {
        List<Landmark> res = new ArrayList<>(landmarks.subList(58, 60));
        res.add(landmarks.get(75));
        res.addAll(landmarks.subList(60, 63));
        res.add(landmarks.get(76));
        res.add(landmarks.get(63));
        return res;
    }

    /**
     * Both cheek lines have four points ending at landmark 16, so the two lines share their last
     * point.
     */
    public List<Landmark> getLeftCheekLine() {
        List<Landmark> res = new ArrayList<>();
        res.add(landmarks.get(1));
        res.add(landmarks.get(8));
        res.add(landmarks.get(14));
        res.add(landmarks.get(16));
        return res;
    }

    public List<Landmark> getRightCheekLine() {
        List<Landmark> res = new ArrayList<>();
        res.add(landmarks.get(31));
        res.add(landmarks.get(24));
        res.add(landmarks.get(18));
        res.add(landmarks.get(16));

        return res;
    }

    /**
     * Six points: 13, 8, 2, 57, then 82 and 84. The right side uses 19, 24, 30, 62, 83 and 90.
     */
    public List<Landmark> getLeftNoseContour() {
        List<Landmark> res = new ArrayList<>();
        res.add(landmarks.get(13));
        res.add(landmarks.get(8));
        res.add(landmarks.get(2));
        res.add(landmarks.get(57));

        res.add(landmarks.get(82));
        res.add(landmarks.get(84));

        return res;
    }

    public List<Landmark> getRightNoseContour() {
        List<Landmark> res = new ArrayList<>();
        res.add(landmarks.get(19));
        res.add(landmarks.get(24));
        res.add(landmarks.get(30));
        res.add(landmarks.get(62));

        res.add(landmarks.get(83));
        res.add(landmarks.get(90));

        return res;
    }

    /**
     * Unlike the other getters, these return subList views backed by landmarks, not copies:
     * indices 84 to 103 here and 84 to 95 for the upper part.
     */
    public List<Landmark> getInnerRegion() {
        return landmarks.subList(84, 104);
    }

    public List<Landmark> getInnerRegionUpper() {
        return landmarks.subList(84, 96);
    }


    /**
     * The face's own Rect object, so changes made by a caller change the face's rectangle until
     * the next updateLandmarks.
     */
    public Rect getFaceRect() {
        return faceRect;
    }

    public boolean isMouthOpen() {
        return isMouthOpen;
    }

    public void setMouthOpen(boolean mouthOpen) {
        isMouthOpen = mouthOpen;
    }

    public void setEyeRadius(float eyeRadius) {
        this.eyeRadius = eyeRadius;
    }

    public float getEyeRadius() {
        return eyeRadius;
    }
}
