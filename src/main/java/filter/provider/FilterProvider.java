/*
 * Contract for a filter source: for a filter model, report whether it is supported, or return an
 * Observable stream of models.
 */
package filter.provider;

import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel;

import io.reactivex.Observable;

public interface FilterProvider {

  Observable<BaseFilterModel> getFilterStream(BaseFilterModel baseFilterModel);

  boolean isSupported(BaseFilterModel baseFilterModel);
}
