package app.resources3;

/**
 * The data-binding variable ids of the text editor's layouts (one numbering serves every module; 0 is "all
 * properties").
 */
public class BR {
  public static final int _all = 0;

  /**
   * Numbers are shared across modules, so gaps are expected; a new variable must take an unused
   * one.
   */
  public static final int controller = 6;

  public static final int textState = 38;

  public static final int viewState = 39;
}
