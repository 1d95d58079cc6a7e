/*
 * Contract for values that can convert themselves into a CachedData object.
 */
package com.elvalia.photoeditorlib.history.data;

public interface Cacheable {
  CachedData toCachedData();
}
