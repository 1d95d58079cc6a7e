package com.elvalia.imagefilterlib;

/**
 * The data-binding variable ids of this module's layouts. One numbering serves every module (0 is "all
 * properties", the names follow in alphabetical order), so a variable id means the same in each binding.
 */
public class BR {
  /**
   * Id 0 notifies a change to every bound property at once.
   */
  public static final int _all = 0;

  public static final int filterItem = 12;

  public static final int model = 23;

  public static final int viewState = 39;
}
