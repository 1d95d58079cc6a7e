/*
 * Draws the image as ImageView does, then a marker over each landmark point, mapping points from
 * image coordinates to the screen through the view's image matrix. Each marker is a black disc
 * under a smaller white one, and the point at selectedIndex is drawn again in white and magenta on
 * top. Radii scale with the matrix's x scale, so markers follow the image's displayed size.
 */
package com.elvalia.maquiagem.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.List;

public class ImageViewLandmark extends ImageView {
    Paint innerPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
    Paint outerPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
    float[] pointCoords = new float[2];
    float innerRadius;
    float outerRadius;
    List<PointF> featurePoints;
    Matrix imageMatrix;
    int selectedIndex = -1;

    float innerRadiusDp = 11;
    float outerRadiusDp = 13;

    float[] matrixValues = new float[9];

    public ImageViewLandmark(Context context) {
        super(context);
        init();
    }

    public ImageViewLandmark(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageViewLandmark(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ImageViewLandmark(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    void init()
    {

    }

    public void setFeatureGuideList(List<PointF> points)
    {
        // The list is kept by reference; no redraw is requested here.
        featurePoints = points;
    }

    void setSelectedIndex(int i)
    {
        selectedIndex = i;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Reset on each draw because the highlight pass below changes both colours.
        innerPaint.setColor(0xFFFFFFFF);
        outerPaint.setColor(0xFF000000);

        imageMatrix = getImageMatrix();
        imageMatrix.getValues(matrixValues);
        // With the image shown at half size, MSCALE_X is 0.5, giving radii of 5.5 and 6.5 px.
        innerRadius = innerRadiusDp * matrixValues[Matrix.MSCALE_X];
        outerRadius = outerRadiusDp * matrixValues[Matrix.MSCALE_X];

        // A null or empty list leaves just the image drawn.
        if (featurePoints == null || featurePoints.size() <= 0)
            return;

        for (int i = 0; i < featurePoints.size(); ++i)
        {
            pointCoords[0] = featurePoints.get(i).x;
            pointCoords[1] = featurePoints.get(i).y;
            imageMatrix.mapPoints(pointCoords);

            canvas.drawCircle(pointCoords[0], pointCoords[1], outerRadius, outerPaint);
            canvas.drawCircle(pointCoords[0], pointCoords[1], innerRadius, innerPaint);
        }

        // Drawn after all others so the highlight is on top; selectedIndex must be a valid index
        // into the list.
        if (selectedIndex >= 0)
        {
            innerPaint.setColor(0xFFFF00FF);
            outerPaint.setColor(0xFFFFFFFF);

            pointCoords[0] = featurePoints.get(selectedIndex).x;
            pointCoords[1] = featurePoints.get(selectedIndex).y;
            imageMatrix.mapPoints(pointCoords);

            canvas.drawCircle(pointCoords[0], pointCoords[1], outerRadius, outerPaint);
            canvas.drawCircle(pointCoords[0], pointCoords[1], innerRadius, innerPaint);
        }
    }
}
