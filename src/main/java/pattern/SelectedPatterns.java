package pattern;

import java.util.ArrayList;

/**
 * The downloaded patterns, by folder name (each pattern unpacks into a folder of its own). The
 * background picker fills it from the pattern folder; the pattern screens add and remove names.
 */
public final class SelectedPatterns {
  /**
   * A plain list with no locking; every reader and writer shares this one instance.
   */
  public static ArrayList<String> selected = new ArrayList<>();

  private SelectedPatterns() {
  }
}
