package app.inject;

import javax.inject.Provider;

/**
 * @param <T> type to provide.
 */
public interface InjectProvider<T> extends Provider<T> {
}
