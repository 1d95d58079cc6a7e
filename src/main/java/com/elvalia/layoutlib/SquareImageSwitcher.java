/*
 * An ImageSwitcher that lays itself out as a square sized from the screen dimensions captured in
 * its constructors. The side starts as the smaller offered dimension, is scaled down on elongated
 * screens, and on portrait screens is set from the screen's height minus its width instead. The
 * result is passed to setMeasuredDimension for both sides.
 */
package com.elvalia.layoutlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageSwitcher;

public class SquareImageSwitcher extends ImageSwitcher {
    public int screenHeight, screenWidth;

    public SquareImageSwitcher(Context context) {
        super(context);
        updateScreenSize(context);
    }


    public SquareImageSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateScreenSize(context);
    }

    /**
     * Reads the default display size in pixels into the two public fields. The deprecated getWidth
     * and getHeight serve API levels before HONEYCOMB_MR2, where getSize(Point) is unavailable.
     */
    @SuppressLint("NewApi") public void updateScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        } else {
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        }
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Set a square layout.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // The measure spec modes are ignored; only the sizes count.
        int size = width > height ? height : width;
        float scale = 1;

        // Example: 720 x 1280 has a ratio of 0.5625 and gets 0.5; 1080 x 1800 has 0.6 and gets
        // 0.6; ratios of 0.601 and above keep 1.
        if (screenHeight > 0 && screenWidth > 0) {
            float max = Math.max(screenHeight, screenWidth);
            float min = Math.min(screenWidth, screenHeight);
            if (min / max < 0.5635f) {
                scale = 0.5f;
            } else if (min / max < 0.601f) {
                scale = 0.6f;
            }
        }
        size = (int) (size * scale);
        // When the screen is taller than it is wide, this overrides the scaled size, for example
        // (1920 - 1080) / 3.6 = 233. On landscape screens the scaled size is kept.
        if (screenHeight > screenWidth) {
            size = (int) ((screenHeight - screenWidth) / 3.6f);
        }
        setMeasuredDimension(size, size);
    }
}
