package app.resource2;

/**
 * The data-binding variable ids of the sticker keyboard's collection rows (0 is "all properties").
 */
public class BR {
  public static final int _all = 0;

  /**
   * A binding tells its variables apart only by these numbers, so each must stay unique.
   */
  public static final int headerItem = 1;

  public static final int item = 2;
}
