/*
 * Two-state enum for slid in or slid out, whose getEntries returns one list cached in declaration
 * order.
 */
package com.elvalia.photoeditorlib.main.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ViewSlideState {
  SLIDED_IN,
  SLIDED_OUT;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<ViewSlideState> getEntries() {
    return $ENTRIES;
  }
}
