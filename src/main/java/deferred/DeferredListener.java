package deferred;

/**
 * Registers a listener to receive a notification when the instance of T is available.
 *
 * @param <T> the type of component that this listener can be notified about
 */
public interface DeferredListener<T> {
  /**
   * Called when the {@link Provider2 registered provider} is available.
   *
   * @param deferred a provider of the registered dependency
   */
  void onAvailable(Provider2<T> deferred);
}
