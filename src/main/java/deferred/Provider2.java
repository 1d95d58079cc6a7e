package deferred;

/**
 * Provides an instance of T once it is available.
 *
 * @param <T> the type of the provided instance
 */
public interface Provider2<T> {
  T get();
}
