package com.elvalia.filterdatalib.zalvevex.model

import app.filter.FilterState

/**
 * One entry of the filter catalogue; the concrete kind is read from "dataType" (the subtype's simple name).
 */
abstract class BaseFilterModel {
    abstract val filterId: String
    abstract val filterDataType: String
    abstract var filterName: String
    abstract var filterMetaData: FilterMetaDataModel
    abstract var filterLoadingState: FilterState?
    abstract var filterTypeContainer: FilterTypeContainer?
    abstract var filterPreviewUrl: String?
    abstract var availableType: AvailableType
    abstract var filterBackgroundHex: String?
    abstract var filterForegroundHex: String?
    abstract var origin: Origin
}
