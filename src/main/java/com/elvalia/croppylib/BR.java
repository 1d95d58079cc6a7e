package com.elvalia.croppylib;

/**
 * The data-binding variable ids of this module's layouts (0 is "all properties").
 */
public class BR {
  public static final int _all = 0;

  /**
   * Each variable has its own positive id; 0 is kept for _all.
   */
  public static final int textModel = 1;

  public static final int visibilityModel = 2;
}
