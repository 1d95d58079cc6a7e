/*
 * Abstract drawing hooks: subclasses draw on a canvas, react to new bounds, and handle start and
 * stop.
 */
package crop.drawing;

import android.graphics.Canvas;
import android.graphics.RectF;

public abstract class DrawingCallback {
  public abstract void onDraw(Canvas canvas);

  public abstract void onBoundsChanged(RectF rectF);

  public abstract void onStart();

  public abstract void onStop();
}
