/*
 * Mirrors the generated AngleTextView styleable ids: the array is what a view passes when reading
 * its styled attributes, and the three indexes pick values out of that result.
 */
package si;

/**
 * Attributes of the transform editor's angle text.
 */
public final class StyleableIds {
  public static final int[] AngleTextView = R.styleable.AngleTextView;
  public static final int AngleTextView_circleRadius = R.styleable.AngleTextView_circleRadius;
  public static final int AngleTextView_textSize = R.styleable.AngleTextView_textSize;
  public static final int AngleTextView_textWidth = R.styleable.AngleTextView_textWidth;

  private StyleableIds() {
  }
}
