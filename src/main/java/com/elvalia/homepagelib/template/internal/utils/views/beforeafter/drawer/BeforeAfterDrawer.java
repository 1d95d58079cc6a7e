/*
 * Declares a drawing contract: attach takes a View, a RectF, the shared BeforeAfterViewState and a
 * no-argument callback, draw takes a Canvas, and reset and detach take nothing.
 */
package com.elvalia.homepagelib.template.internal.utils.views.beforeafter.drawer;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface BeforeAfterDrawer {
    void attach(View view, RectF rect, BeforeAfterViewState beforeAfterViewState, Function0<Unit> callback);
    void detach();
    void reset();
    void draw(Canvas canvas);
}
