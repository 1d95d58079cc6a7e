package filter.provider;

import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel;

import filter.stream.FilterStream;

/**
 * Callers are expected to check isSupported before asking for a stream.
 */
public interface FilterProvider {

  FilterStream<BaseFilterModel> getFilterStream(BaseFilterModel baseFilterModel);

  boolean isSupported(BaseFilterModel baseFilterModel);
}
