package com.elvalia.imagedriplib;

/**
 * The data-binding variable ids of this module's layouts (0 is "all properties").
 */
public class BR {
  /**
   * The layouts' bindings use these ids with setVariable. They must stay in step with those
   * bindings.
   */
  public static final int _all = 0;

  public static final int colorItem = 1;

  public static final int colorPickerItem = 2;

  public static final int itemViewState = 3;

  public static final int mainTab = 4;

  public static final int overlayState = 5;

  public static final int selectionItem = 6;

  public static final int state = 7;

  public static final int viewState = 8;
}
