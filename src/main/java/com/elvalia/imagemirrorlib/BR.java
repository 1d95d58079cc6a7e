package com.elvalia.imagemirrorlib;

/**
 * The data-binding variable ids of this module's layouts (one numbering serves every module; 0 is "all
 * properties").
 */
public class BR {
  public static final int _all = 0;

  /**
   * The gaps are ids of other modules' variables; keep these numbers as they are.
   */
  public static final int listViewModel = 21;

  public static final int viewState = 39;
}
