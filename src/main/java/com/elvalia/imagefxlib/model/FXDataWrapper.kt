package com.elvalia.imagefxlib.model

/**
 * The combined FX catalogue: asset FX first, then the remote ones the assets do not hold.
 */
data class FXDataWrapper(val fxDataModelList: List<FXDataModel>) {

    companion object {
        /**
         * An empty catalogue: the list holds no FX, not even "none".
         */
        fun empty(): FXDataWrapper = FXDataWrapper(emptyList())
    }
}
