package com.elvalia.imagefxlib;

/**
 * The data-binding variable ids of this module's layouts (0 is "all properties", the names follow
 * in alphabetical order).
 */
public class BR {
  public static final int _all = 0;

  /**
   * Each id names one binding variable, and layouts and bindings must agree on it.
   */
  public static final int categoryModel = 1;

  public static final int filterItem = 2;

  public static final int previewItem = 3;
}
