package com.elvalia.imagefilterlib

import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel

/**
 * The filter editor's state: the last change, the changed item's slider range and every tab's
 * current item.
 */
data class ImageFilterViewState(
    val uiState: FilterUiState,
    val filterMetaData: FilterMetaDataModel,
    val imageFilterDataParams: ImageFilterDataParams
) {
    /**
     * The state before the catalogue has arrived: Loading, an empty slider range and default
     * params.
     */
    companion object {
        fun empty() = ImageFilterViewState(
            uiState = FilterUiState.Loading,
            filterMetaData = FilterMetaDataModel.empty(),
            imageFilterDataParams = ImageFilterDataParams()
        )
    }
}
