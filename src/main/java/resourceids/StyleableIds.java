package resourceids;

/**
 * Attributes of the transform editor's angle view.
 */
public final class StyleableIds {
  /**
   * The index constants below point into this array, as returned by obtainStyledAttributes.
   */
  public static final int[] AngleView = R.styleable.AngleView;
  /**
   * An index into AngleView, not an attribute id.
   */
  public static final int AngleView_textSize = R.styleable.AngleView_textSize;

  private StyleableIds() {
  }
}
