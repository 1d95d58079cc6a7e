package com.elvalia.photoeditorlib;

/**
 * The data-binding variable ids of this module's layouts (0 is "all properties").
 */
public class BR {
  /**
   * Notifying with _all refreshes every bound variable at once.
   */
  public static final int _all = 0;

  public static final int historyViewState = 18;

  public static final int imageEditState = 19;

  public static final int tabState = 37;

  public static final int toolbarState = 41;
}
