package app.drawable;

/**
 * The data-binding variable ids of the transform editor's layout (0 is "all properties").
 */
public class BindingVariables {
  public static final int _all = 0;

  /**
   * The id that setVariable and notifyPropertyChanged receive; changing it breaks callers that use
   * the old number.
   */
  public static final int model = 1;
}
