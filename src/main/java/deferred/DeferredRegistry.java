package deferred;

import java.util.concurrent.Executor;

/**
 * A registry of deferred requests for dependencies.
 */
public interface DeferredRegistry {
  /**
   * Registers a listener that will be notified when {@link Provider2} becomes available.
   *
   * @param type the type of component to be notified about
   * @param executor the executor on which this listener will be notified when the dependency
   *     becomes available
   * @param listener the listener that will be notified when the {@link Provider2} instance becomes
   *     available
   * @param <T> the type of component to be notified about
   */
  <T> void subscribe(Class<T> type, Executor executor, DeferredListener<? super T> listener);

  /**
   * Registers a listener that will be notified when {@link Provider2} becomes available.
   *
   * @param type the type of component to be notified about
   * @param listener the listener that will be notified when the {@link Provider2} instance becomes
   *     available
   * @param <T> the type of component to be notified about
   */
  <T> void subscribeInline(Class<T> type, DeferredListener<? super T> listener);
}
