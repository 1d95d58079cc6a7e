package si;

/**
 * Images of the transform editor's angle text.
 */
public final class StringResources {
  /**
   * A drawable id, not a string, whatever the class name says.
   */
  public static final int ic_reset = R.drawable.ic_reset;

  private StringResources() {
  }
}
