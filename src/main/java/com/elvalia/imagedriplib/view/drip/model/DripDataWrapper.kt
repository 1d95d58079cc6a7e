package com.elvalia.imagedriplib.view.drip.model

/**
 * The drips of the combined catalogue, asset ones first.
 */
data class DripDataWrapper(val dripDataModelList: List<DripDataModel>)
