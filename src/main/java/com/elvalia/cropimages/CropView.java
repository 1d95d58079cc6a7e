/*
 * Shows a bitmap scaled to fit the screen, lets the user drag a crop rectangle over it, and
 * reports that rectangle in bitmap pixels. The constructor sizes everything from the screen's
 * shorter side and starts the rectangle on the whole image. A touch picks a corner, an edge handle
 * or the rectangle body. dragPoint or translateBy then move the four shared corner PointFs, and
 * updateHandles re-derives the edge handles from them. setMode can lock an aspect ratio and refit
 * the rectangle.
 */
package com.elvalia.cropimages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import lib.common.bitmap.BitmapLoader;
import lib.common.res.Dimens;

public class CropView extends View {

	/**
	 * Crop mode set through setMode: 0 is free-form with edge handles, and 1 to 10 each lock
	 * aspectRatio to a fixed width-over-height value.
	 */
	public int mode = 0;
	public float minSize = 70.0f;

	public float handleRadius = 25;

	public int padding = 50;
	public int inset =  25;
	public int offsetX = inset;
	public int offsetY = offsetX;
	public float imageScale = 1.0f; //scale from original to actual
	public float aspectRatio = 1.0f;
	/**
	 * Multiplier applied by the getPos methods after mapping view coordinates back to bitmap
	 * pixels. It comes from the constructor argument or from the first out-array value of the
	 * bitmap decode.
	 */
	public int scaleToOriginal = 1;
	public float scaledWidth;
	public float scaledHeight;
	public float cornerRad = 6;
	public int originalHeight = 0;

	public Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Paint handlesHigh;
	public Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Paint overlapPaint;
	public Bitmap bitmap;
	public PointF topLeft;
	public PointF bottomRight;
	public PointF bottomLeft;
	public PointF topRight;

	public PointF midLeft;
	public PointF midRight;
	public PointF midTop;
	public PointF midBottom;
	/**
	 * Right edge of the displayed image in view coordinates (offset plus scaled width). Dragging
	 * and translating clamp the rectangle to it, as boundBottom does for the bottom edge.
	 */
	public int boundRight;
	public int boundBottom;
	/**
	 * Holds the very PointF object that was hit on touch down, because dragPoint compares by
	 * identity to decide which corner or edge to move.
	 */
	public PointF dragPoint;
	public Matrix matrix;
	public boolean dragRect = false;
	public float startX;
	public float startY;

	public RectF topHandle;
	public RectF bottomHandle;
	public RectF leftHandle;
	public RectF rightHandle;

	public int bitmapWidth;
	public int bitmapHeight;
	/**
	 * Half-thickness of each edge handle pill, while cornerCircleFull is its half-length, so the
	 * top and bottom pills are wide and the left and right pills are tall.
	 */
	public float cornerCircleHalf = 10;
	public float cornerCircleFull = 15;

	public CropView(Context context, String imagePath, int width, int height, Bitmap bitmap, int scale) {
		super(context);

		rectPaint.setStrokeWidth(3);
		rectPaint.setColor(Color.WHITE);
		handlesHigh = new Paint(rectPaint);
		handlesHigh.setStrokeWidth(4);

		handlePaint.setColor(Color.WHITE);
		overlapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		overlapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

		// Every size below scales with the shorter screen side; for example 1080 by 1920 gives
		// padding 72, inset and handleRadius 36, and minSize 180.
		final float minDim = Math.min(height, width);
		padding = (int) (minDim / 15);
		if (padding % 2 == 1) padding = padding - 1;
		inset = padding / 2;

		offsetX = inset;
		offsetY = inset;
		handleRadius = inset;

		minSize = minDim / 6;
		cornerCircleHalf = minDim / 40;
		cornerCircleFull = minDim / 30;
		cornerRad = minDim / 50;

		// With no bitmap given, it is decoded from imagePath, and the two one-element arrays
		// receive extra results from the loader.
		if (bitmap == null) {
			int[] degreesTurn = new int[1];
			int[] heightArr = new int[1];
			this.bitmap = BitmapLoader.decodeBitmap(imagePath, BitmapLoader.getMaxSize(context), degreesTurn, heightArr);
			this.scaleToOriginal = degreesTurn[0];
			this.originalHeight = heightArr[0];
		} else {
			this.bitmap = bitmap;
			scaleToOriginal = scale;
		}

		float offset = context.getResources().getDimension(Dimens.crop_button_size) * 1.2f;
		float menuSize = context.getResources().getDimension(Dimens.toolbar_height);

		// Without a bitmap the constructor stops here, leaving points, matrix and handles null.
		// onDraw and onTouchEvent then do nothing, and the getPos methods fall back to
		// ensurePoints.
		if (this.bitmap == null) return;
		bitmapWidth = this.bitmap.getWidth();
		bitmapHeight = this.bitmap.getHeight();
		// The smaller ratio wins so both sides fit; the height also loses room for a button row
		// and the toolbar, e.g. a 2000 px wide bitmap into 1008 px gives 0.504.
		imageScale = Math.min((width - padding) / (float) (bitmapWidth), (height - padding - offset - menuSize) / (float) (bitmapHeight));

		matrix = new Matrix();
		matrix.postScale(imageScale, imageScale);
		matrix.postTranslate(inset, inset);
		scaledWidth = Math.round(bitmapWidth * imageScale);
		scaledHeight = Math.round(bitmapHeight * imageScale);

		final PointF rectPos = new PointF(offsetX, offsetY);

		initPoints();

		boundRight = (int)(scaledWidth + offsetX);
		boundBottom = (int)(scaledHeight + offsetX);

		midLeft = new PointF(offsetX, offsetY + scaledHeight/2);
		midRight = new PointF(boundRight, offsetY + scaledHeight/2);
		midTop = new PointF(offsetX + scaledWidth/2, offsetY);
		midBottom = new PointF(offsetX + scaledWidth/2, boundBottom);



		topHandle = new RectF(midTop.x - cornerCircleFull, midTop.y - cornerCircleHalf, midTop.x + cornerCircleFull, midTop.y + cornerCircleHalf);
		bottomHandle = new RectF(midBottom.x - cornerCircleFull, midBottom.y - cornerCircleHalf, midBottom.x + cornerCircleFull, midBottom.y + cornerCircleHalf);
		leftHandle = new RectF(midLeft.x - cornerCircleHalf, midLeft.y - cornerCircleFull, midLeft.x + cornerCircleHalf, midLeft.y + cornerCircleFull);
		rightHandle = new RectF(midRight.x - cornerCircleHalf, midRight.y - cornerCircleFull, midRight.x + cornerCircleHalf, midRight.y + cornerCircleFull);
	}

	public boolean contains(float x, float y) {
		return x > topLeft.x && x < bottomRight.x &&
				y > topLeft.y && y < bottomRight.y;
	}

	public void translateBy(float distanceX, float distanceY) {
		// Shrinks the requested move so no edge leaves the image, e.g. topLeft.x 40, offsetX 36
		// and dx -10 moves only -4. All four corners then shift equally, so the size never
		// changes.
		float movedX = distanceX;
		if (topLeft.x + movedX < offsetX) movedX = offsetX - topLeft.x;
		float movedY = distanceY;
		if (topLeft.y + movedY < offsetX) movedY = offsetX - topLeft.y;

		if (bottomRight.x + movedX > boundRight) movedX = boundRight - bottomRight.x;
		if (bottomRight.y + movedY > boundBottom) movedY = boundBottom - bottomRight.y;

		topLeft.x += movedX;
		topLeft.y += movedY;
		bottomLeft.x += movedX;
		bottomLeft.y += movedY;
		topRight.x += movedX;
		topRight.y += movedY;
		bottomRight.x += movedX;
		bottomRight.y += movedY;
		updateHandles();
	}

	public  PointF findMidHandle(float touchX, float touchY) {
		// A handle counts as hit when the squared distance is under twice the squared radius, i.e.
		// within about 1.41 radii; when several are in reach, the order left, top, right, bottom
		// decides.
		PointF retPP = null;
		//find the first handle within reach of the touch position
		if (
				(touchX - midLeft.x) * (touchX - midLeft.x)
				+ (touchY - midLeft.y) * (touchY - midLeft.y)
				< handleRadius * handleRadius * 2) {
			retPP = midLeft;
		} else if (
				(touchX - midTop.x) * (touchX - midTop.x)
				+ (touchY - midTop.y) * (touchY - midTop.y)
				< handleRadius * handleRadius * 2) {
			retPP = midTop;
		} else if (
				(touchX - midRight.x) * (touchX - midRight.x)
				+ (touchY - midRight.y) * (touchY - midRight.y)
				< handleRadius * handleRadius * 2) {
			retPP = midRight;
		} else if (
				(touchX - midBottom.x) * (touchX - midBottom.x)
				+ (touchY - midBottom.y) * (touchY - midBottom.y)
				< handleRadius * handleRadius * 2) {
			retPP = midBottom;
		}
		return retPP;
	}

	public  PointF findCornerHandle(float touchX, float touchY) {
		// Same reach test as findMidHandle, in the order top-left, bottom-left, top-right,
		// bottom-right; the field itself is returned.
		PointF retPP = null;
		//find the first handle within reach of the touch position
		if (
				(touchX - topLeft.x) * (touchX - topLeft.x)
				+ (touchY - topLeft.y) * (touchY - topLeft.y)
				< handleRadius * handleRadius * 2) {
			retPP = topLeft;
		} else if (
				(touchX - bottomLeft.x) * (touchX - bottomLeft.x)
				+ (touchY - bottomLeft.y) * (touchY - bottomLeft.y)
				< handleRadius * handleRadius * 2) {
			retPP = bottomLeft;
		} else if (
				(touchX - topRight.x) * (touchX - topRight.x)
				+ (touchY - topRight.y) * (touchY - topRight.y)
				< handleRadius * handleRadius * 2) {
			retPP = topRight;
		} else if (
				(touchX - bottomRight.x) * (touchX - bottomRight.x)
				+ (touchY - bottomRight.y) * (touchY - bottomRight.y)
				< handleRadius * handleRadius * 2) {
			retPP = bottomRight;
		}
		return retPP;
	}

	public int getBottomPos() {
		if (bottomRight == null) ensurePoints();
		// Undoes the matrix: subtract the inset, divide by imageScale, round, then multiply by
		// scaleToOriginal. For example, y 536, offset 36, scale 0.5 and factor 1 give 1000, and
		// negative results clamp to 0.
		int retVal = scaleToOriginal * Math.round((bottomRight.y - offsetY) / imageScale);
		if (retVal < 0) retVal = 0;
		return retVal;
	}

	public int getLeftPos() {
		if (topLeft == null) ensurePoints();
		int retVal = scaleToOriginal * Math.round((topLeft.x - offsetX) / imageScale);
		if (retVal < 0) retVal = 0;
		return retVal;
	}

	public int getRightPos() {
		if (bottomRight == null) ensurePoints();
		int retVal = scaleToOriginal * Math.round((bottomRight.x - offsetX) / imageScale);
		if (retVal < 0) retVal = 0;
		return retVal;
	}

	public int getTopPos() {
		if (topLeft == null) ensurePoints();
		int retVal = scaleToOriginal * Math.round((topLeft.y - offsetY) / imageScale);
		if (retVal < 0) retVal = 0;
		return retVal;
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (topLeft == null || bottomRight == null) return;
		if (topRight == null || bottomLeft == null) return;
		if (bitmap == null) return;

		//draw bitmap
		if (bitmap != null && !bitmap.isRecycled()) {
			canvas.drawBitmap(bitmap, matrix, bitmapPaint);
		}

		//draw overlap
		int saveCount = canvas.saveLayer(offsetX, offsetY, boundRight, boundBottom, null, Canvas.ALL_SAVE_FLAG);
		int color = 0x95000000;
		canvas.drawColor(color);
		canvas.drawRect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y, overlapPaint);
		canvas.restoreToCount(saveCount);

		float lastX = topLeft.x;
		float lastY = topLeft.y;
		// Four passes draw lines at 0, 1/3, 2/3 and 3/3 of the width and height, e.g. x, x+100,
		// x+200, x+300 for width 300. The outer pair uses the thicker paint as the border.
		float stepX = (topRight.x - lastX) / 3;
		float stepY = (bottomLeft.y - lastY) / 3;
		for (int i = 0; i < 4; ++i) {
			if (i == 0 || i == 3) {
				canvas.drawLine(lastX, topLeft.y, lastX, bottomLeft.y, handlesHigh );
				canvas.drawLine(topLeft.x, lastY, topRight.x, lastY, handlesHigh );
			} else {
				canvas.drawLine(lastX, topLeft.y, lastX, bottomLeft.y, rectPaint );
				canvas.drawLine(topLeft.x, lastY, topRight.x, lastY, rectPaint );
			}
			lastX = lastX + stepX;
			lastY = lastY + stepY;
		}

		canvas.drawCircle(topLeft.x, topLeft.y, handleRadius, handlePaint);
		canvas.drawCircle(bottomLeft.x, bottomLeft.y, handleRadius, handlePaint);
		canvas.drawCircle(topRight.x, topRight.y, handleRadius, handlePaint);
		canvas.drawCircle(bottomRight.x, bottomRight.y, handleRadius, handlePaint);

		// Edge handles appear only in free mode, matching onTouchEvent, which looks for them only
		// when mode is 0.
		if (mode == 0 && leftHandle != null && topHandle != null && rightHandle != null && bottomHandle != null) {
			canvas.drawRoundRect(leftHandle, cornerRad, cornerRad, handlePaint);
			canvas.drawRoundRect(topHandle, cornerRad, cornerRad, handlePaint);
			canvas.drawRoundRect(rightHandle, cornerRad, cornerRad, handlePaint);
			canvas.drawRoundRect(bottomHandle, cornerRad, cornerRad, handlePaint);
		}

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The measured size is the scaled bitmap plus inset on each side, replacing what super
		// set; e.g. a 1008 by 756 image with padding 72 measures 1080 by 828.
		setMeasuredDimension(Math.round(bitmapWidth * imageScale) + padding, Math.round(bitmapHeight * imageScale) + padding);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if (topLeft == null || midLeft == null) return true;

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				// Corners win over edge handles, and edge handles win over moving the whole
				// rectangle. A touch outside all of them sets dragRect false, so later moves do
				// nothing.
				dragPoint = findCornerHandle(x, y);
				if (dragPoint == null) {
					if (mode == 0) {
						dragPoint = findMidHandle(x, y);
					}
					if (dragPoint == null) {
						dragRect = contains(x, y);
						startX = x;
						startY = y;
					}
				}
				break;
			}

			case MotionEvent.ACTION_MOVE: {
				if (dragPoint != null) {
					dragPoint(dragPoint, x, y);
				} else if (dragRect) {
					float dx = x - startX;
					float dy = y - startY;
					translateBy(dx, dy);
					startX = x;
					startY = y;
				}
				break;
			}

			case MotionEvent.ACTION_UP: {
				dragRect = false;
			}
		}
		postInvalidate();
		return true;
	}

	public void setMode(int mode) {
		// Values outside 0 to 10 keep the current mode. aspectRatio is width divided by height, so
		// mode 4 gives 1.5.
		if (mode >= 0 && mode < 11) this.mode = mode;
		if (this.mode == 0) this.aspectRatio = 1.0f;
		if (this.mode == 1) this.aspectRatio = 1.0f;
		else if(this.mode == 2) this.aspectRatio = 2.0f;
		else if(this.mode == 3) this.aspectRatio = 0.5f;
		else if(this.mode == 4) this.aspectRatio = 3.0f / 2.0f;
		else if(this.mode == 5) this.aspectRatio = 2.0f / 3.0f;
		else if(this.mode == 6) this.aspectRatio = 4.0f / 3.0f;
		else if(this.mode == 7) this.aspectRatio = 3.0f / 4.0f;
		else if(this.mode == 8) this.aspectRatio = 4.0f / 5.0f;
		else if(this.mode == 9) this.aspectRatio = 5.0f / 7.0f;
		else if(this.mode == 10) this.aspectRatio = 16.0f / 9.0f;
		// Free mode keeps the current rectangle, while every fixed ratio resets it to the largest
		// centred rectangle of that ratio.
		if (this.mode != 0) {
			fitToAspect();
		}
		postInvalidate();
	}

	public void dragPoint(PointF dragPoint, float x, float y) {
		//keep point within the image bounds
		x = Math.max(x, offsetX);
		x = Math.min(x, boundRight);
		y = Math.max(y, offsetX);
		y = Math.min(y, boundBottom);
		//a mid handle moves only one edge, so the other axis stays at the corner
		if (dragPoint == midLeft) {
			dragPoint = topLeft;
			y = topLeft.y;
		} else if (dragPoint == midTop) {
			dragPoint = topLeft;
			x = topLeft.x;
		} else if (dragPoint == midRight) {
			dragPoint = bottomRight;
			y = bottomRight.y;
		} else if (dragPoint == midBottom) {
			dragPoint = bottomRight;
			x = bottomRight.x;
		}

		//OK have dragged from a mid point, so will now drag the corner
		if (dragPoint == topLeft) {
			if (mode != 0) {
				// In fixed-ratio modes, y follows x: moving the left edge by dx moves the top by
				// dx divided by aspectRatio, e.g. ratio 1.5 and dx -30 raises the top by 20. Past
				// the image top, y stops there and x is recomputed from the current height.
				y = topLeft.y + (x - topLeft.x) / aspectRatio;
				if (y < offsetX) {
					y = offsetY;
					x = topRight.x - (bottomLeft.y - offsetY) * aspectRatio;
				}
			}
			// A move that would make the rectangle narrower or shorter than minSize is dropped
			// entirely, and no point changes.
			if (x > topRight.x - minSize) return;
			if (y > bottomLeft.y - minSize) return;
			midLeft.x = topLeft.x = bottomLeft.x = x;
			midTop.y = topLeft.y = topRight.y = y;
		} else if (dragPoint == bottomLeft) {
			if (mode != 0) {
				y = bottomLeft.y + (bottomLeft.x - x) / aspectRatio;
				if (y > boundBottom) {
					y = boundBottom;
					x = bottomRight.x - (y - topLeft.y) * aspectRatio;
				}
			}
			if (x > bottomRight.x - minSize) return;
			if (y < topLeft.y + minSize) return;
			midLeft.x = bottomLeft.x = topLeft.x = x;
			midBottom.y = bottomLeft.y = bottomRight.y = y;
		} else if (dragPoint == topRight) {
			if (mode != 0) {
				y = topRight.y + (topRight.x - x) / aspectRatio;
				if (y < offsetY) {
					y = offsetY;
					x = topLeft.x + (bottomRight.y - offsetY) * aspectRatio;
				}
			}
			if (x < topLeft.x + minSize) return;
			if (y > bottomRight.y - minSize) return;
			midRight.x = topRight.x = bottomRight.x = x;
			midTop.y = topLeft.y = topRight.y = y;
		} else if (dragPoint == bottomRight) {
			if (mode != 0) {
				y = bottomRight.y + (x - bottomRight.x) / aspectRatio;
				if (y > boundBottom) {
					y = boundBottom;
					x = bottomLeft.x + (y - topRight.y) * aspectRatio;
				}
			}
			if (x < bottomLeft.x + minSize) return;
			if (y < topRight.y + minSize) return;
			midRight.x = bottomRight.x = topRight.x = x;
			midBottom.y = bottomRight.y = bottomLeft.y = y;
		}
		updateHandles();
	}

	/**
	 * Re-centres each mid point on its edge and rebuilds the pill rectangles around them. It
	 * relies on the handle rectangles created at the end of the constructor.
	 */
	public void updateHandles() {
		midRight.x = topRight.x;
		midLeft.x = topLeft.x;
		midTop.y = topLeft.y;
		midBottom.y = bottomLeft.y;
		midLeft.y = midRight.y = topLeft.y + (bottomLeft.y - topLeft.y)/2;
		midTop.x = midBottom.x = topLeft.x + (topRight.x - topLeft.x)/2;

		topHandle.set(midTop.x - cornerCircleFull, midTop.y - cornerCircleHalf, midTop.x + cornerCircleFull, midTop.y + cornerCircleHalf);
		bottomHandle.set(midBottom.x - cornerCircleFull, midBottom.y - cornerCircleHalf, midBottom.x + cornerCircleFull, midBottom.y + cornerCircleHalf);
		leftHandle.set(midLeft.x - cornerCircleHalf, midLeft.y - cornerCircleFull, midLeft.x + cornerCircleHalf, midLeft.y + cornerCircleFull);
		rightHandle.set(midRight.x - cornerCircleHalf, midRight.y - cornerCircleFull, midRight.x + cornerCircleHalf, midRight.y + cornerCircleFull);
	}

	public final void fitToAspect() {
		topLeft.x = inset;
		topLeft.y = inset;
		bottomLeft.x = inset;
		topRight.y = inset;
		// A wider image keeps full height and centres a width of scaledHeight times aspectRatio,
		// e.g. 600 by 400 at ratio 1 gives 400 wide starting 100 px in. Otherwise full width is
		// kept and the height is centred.
		if (scaledWidth / scaledHeight > aspectRatio) {
			//wider than we need
			topLeft.x = bottomLeft.x = offsetX + (scaledWidth - Math.round(scaledHeight * aspectRatio)) / 2;
			bottomRight.y = bottomLeft.y = boundBottom;
			topRight.x = bottomRight.x = topLeft.x + scaledHeight * aspectRatio;
		} else {
			topRight.y = topLeft.y = offsetY + (scaledHeight - Math.round(scaledWidth / aspectRatio)) / 2;
			bottomRight.y = bottomLeft.y = topRight.y + scaledWidth / aspectRatio;
			topRight.x = bottomRight.x = boundRight;
		}
		updateHandles();
	}

	public void initPoints() {
		topLeft = new PointF(offsetX, offsetY);
		bottomLeft = new PointF(offsetX, offsetY + scaledHeight);
		topRight = new PointF(offsetX + scaledWidth, offsetY);
		bottomRight = new PointF(offsetX + scaledWidth, offsetY + scaledHeight);
	}

	public void ensurePoints() {
		// Creates only the missing corners, at initPoints' positions. If the bitmap failed to
		// load, scaledWidth and scaledHeight are still 0, so all four sit at the offset.
		if (topLeft == null) topLeft = new PointF(offsetX, offsetY);
		if (bottomLeft == null) bottomLeft = new PointF(offsetX, offsetY + scaledHeight);
		if (topRight == null) topRight = new PointF(offsetX + scaledWidth, offsetY);
		if (bottomRight == null) bottomRight = new PointF(offsetX + scaledWidth, offsetY + scaledHeight);
	}

}
