package com.elvalia.imagefxlib

import com.elvalia.imagefxlib.model.FXDataWrapper

/**
 * The latest FX catalogue the view model has.
 */
data class FxDataWrapperState(val fxDataWrapper: FXDataWrapper)
