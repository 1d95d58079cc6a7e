package expandable;

/**
 * Interface definition for a component that can be expanded.
 */
public interface Expandable {

  /**
   * Get if the component is currently expanded.
   *
   * @return {@code true} if the component is currently expanded
   */
  boolean isExpanded();
}
