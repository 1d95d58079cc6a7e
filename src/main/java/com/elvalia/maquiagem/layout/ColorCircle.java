package com.elvalia.maquiagem.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ColorCircle extends View
{
    /**
     * fillPaint has no colour set here, so callers set it to choose the swatch colour.
     */
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint accentPaint;
    public boolean highlighted;

    public ColorCircle(Context context, AttributeSet attr)
    {
        super(context, attr);
        ringPaint.setColor(0xFFFFFFFF);
        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setColor(0xFF00FFFF);
    }
    public ColorCircle(Context context)
    {
        super(context);
        ringPaint.setColor(0xFFFFFFFF);
        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setColor(0xFF00FFFF);
    }
    public ColorCircle(Context context, AttributeSet attr, int style)
    {
        super(context, attr, style);
        ringPaint.setColor(0xFFFFFFFF);
        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setColor(0xFF00FFFF);
    }

    /**
     * Both circles use the width for centre and radius, so the view is expected to be square; a
     * ring of 0.01 of the width shows around the fill, e.g. 2 px at 200 px wide; a highlighted circle's ring is in
     * the accent colour.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth()*0.39f, highlighted ? accentPaint : ringPaint);

        canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth()*0.38f, fillPaint);
    }
}
