/*
 * Four action constants, CROP, ROTATE, TRANSFORM and FLIP, whose getEntries returns a single list
 * built once from values() in declaration order.
 */
package com.elvalia.photoeditorlib.main.action;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CropDetailAction {
  CROP,
  ROTATE,
  TRANSFORM,
  FLIP;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<CropDetailAction> getEntries() {
    return $ENTRIES;
  }
}
