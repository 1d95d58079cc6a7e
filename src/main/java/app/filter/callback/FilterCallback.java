/*
 * Callback for filter selection: canSelect decides whether a FilterItem may be chosen, and
 * onFilterApplied reports the item with its value and metadata.
 */
package app.filter.callback;

import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel;
import com.elvalia.imagefilterlib.ui.FilterValue;

import filter.FilterItem;

public interface FilterCallback {
    boolean canSelect(FilterItem item);

    void onFilterApplied(FilterItem item, FilterValue filterValue, FilterMetaDataModel metaDataModel);
}
