package com.elvalia.remoteconfiglib;

/**
 * Provides a standard interface to read remote configuration values.
 */
public interface RemoteConfigReader {

    String getString(String propertyKey);

    /**
     * Reads the value under the key as a long.
     */
    long getLong(String propertyKey);

    /**
     * Reads the value stored under the given key as an instance of the given type.
     */
    <T> T getObject(String propertyKey, Class<T> propertyType);
}
