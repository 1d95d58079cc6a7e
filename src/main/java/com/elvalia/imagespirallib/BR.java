/*
 * FragmentSpiralBindingImpl.setVariable compares a given id against these to choose a setter.
 */
package com.elvalia.imagespirallib;

/**
 * The data-binding variable ids of the spiral screen's layout (0 is "all properties").
 */
public class BR {
  public static final int _all = 0;

  public static final int saveViewState = 1;

  public static final int viewState = 2;
}
