/*
 * Immutable view state holding one loading flag, with equality, hashing and text all based on that
 * flag.
 */
package com.elvalia.photoeditorlib.main;

public final class HistoryLoadingViewState {

  public final boolean loading;

  public HistoryLoadingViewState(boolean loading) {
    this.loading = loading;
  }

  public final boolean isIdle() {
    return !this.loading;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (!(object instanceof HistoryLoadingViewState)) {
      return false;
    } else {
      HistoryLoadingViewState other = (HistoryLoadingViewState)object;
      return this.loading == other.loading;
    }
  }

  @Override
  public int hashCode() {
    // Maps true to 1 and false to 0, and the next line keeps that mapping, so equal states always
    // share a hash code.
    int result = this.loading ? 1 : 0;
    return result != 0 ? 1 : result;
  }

  @Override
  public String toString() {
    return "HistoryLoadingViewState(loading=" + this.loading + ")";
  }
}
