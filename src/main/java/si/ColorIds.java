package si;

/**
 * Colours of the transform editor's angle text.
 */
public final class ColorIds {
  /**
   * Holds the library's R colour id, so callers name this field rather than R.
   */
  public static final int image_transform_lib_selected_tint_color = R.color.image_transform_lib_selected_tint_color;

  private ColorIds() {
  }
}
