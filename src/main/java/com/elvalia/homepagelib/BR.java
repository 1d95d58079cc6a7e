package com.elvalia.homepagelib;

/**
 * The data-binding variable ids of this module's layouts, in the numbering the other modules' BR classes use
 * (0 is "all properties").
 */
public class BR {
  /**
   * Keep each id equal to the BR value of the same name in the other modules.
   */
  public static final int _all = 0;

  public static final int item = 18;

  public static final int storyDetail = 36;

  public static final int viewState = 39;
}
