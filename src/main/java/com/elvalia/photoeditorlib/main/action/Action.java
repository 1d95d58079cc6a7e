/*
 * Fourteen action constants, each a named choice with no data of its own.
 */
package com.elvalia.photoeditorlib.main.action;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Action {
  SHOW_CROP_CONTROLLER,
  SHOW_EFFECT_CONTROLLER,
  FILTER,
  BACKGROUND,
  ADJUST,
  SPIRAL,
  DRIP,
  PORTRAIT,
  SKETCH,
  FIT,
  LIGHT_FX,
  STICKER,
  TEXT,
  MIRROR;

  /**
   * Built once from values() at class load, so getEntries returns one shared list in declaration
   * order.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<Action> getEntries() {
    return $ENTRIES;
  }
}
