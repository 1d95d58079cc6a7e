/*
 * Three action constants with a cached entries list; this MIRROR is a separate constant from
 * Action.MIRROR and never equals it.
 */
package com.elvalia.photoeditorlib.main.action;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EffectDetailAction {
  MOTION,
  GLITCH,
  MIRROR;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<EffectDetailAction> getEntries() {
    return $ENTRIES;
  }
}
