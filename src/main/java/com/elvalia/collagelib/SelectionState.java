/*
 * Holds the photo slots and which one is selected, with -1 meaning none.
 */
package com.elvalia.collagelib;

public class SelectionState {
  public int selectedIndex;
  public PhotoSlot[] items;
  public boolean enabled;

  public SelectionState() {
    selectedIndex = -1;
    enabled = true;
  }

  public SelectionState(PhotoSlot[] items) {
    selectedIndex = -1;
    enabled = true;
    this.items = items;
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  public void setSelectedIndex(int index) {
    // Out-of-range indices are ignored and leave the selection unchanged; items must be set before
    // this is called.
    if (index < 0 || index >= items.length) {
      return;
    }
    selectedIndex = index;
  }
}
