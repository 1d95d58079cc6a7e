package com.elvalia.filterdatalib.zalvevex.model

import n9.c_2
import app.filter.FilterState

/**
 * Properties tagged with c_2 take their values from the named keys of the filter data. The
 * untagged loading state, type container and origin are set by the app, and the loading state
 * starts as Loading.
 */
data class HalfToneFilterModel(

    @c_2("id")
    override val filterId: String,

    @c_2("dataType")
    override val filterDataType: String,

    @c_2("name")
    override var filterName: String,

    @c_2("metadata")
    override var filterMetaData: FilterMetaDataModel,

    override var filterLoadingState: FilterState? = FilterState.Loading,

    override var filterTypeContainer: FilterTypeContainer?,

    @c_2("iconUrl")
    override var filterPreviewUrl: String? = null,

    @c_2("pro")
    override var availableType: AvailableType,

    @c_2("bgHex")
    override var filterBackgroundHex: String? = null,

    @c_2("fgHex")
    override var filterForegroundHex: String? = null,

    override var origin: Origin
) : BaseFilterModel()
