package resourceids;

/**
 * Colours of the transform editor's angle view.
 */
public final class ColorIds {
  /**
   * Forwards the library colour under the same name.
   */
  public static final int image_transform_lib_angle_indicator_color = R.color.image_transform_lib_angle_indicator_color;

  private ColorIds() {
  }
}
