package com.elvalia.segmentationuilib;

/**
 * The data-binding variable ids of this module's layouts (0 is "all properties").
 */
public class BR {
  /**
   * Generated bindings pass these ids to setVariable, so each must stay unique.
   */
  public static final int _all = 0;

  public static final int item = 1;

  public static final int viewModel = 2;
}
