package com.elvalia.doubleexposurelib.model

/**
 * The combined mask catalogue: asset masks first, then the remote ones the assets do not hold.
 */
data class MaskDataWrapper(val maskDataModelList: List<MaskDataModel>)
