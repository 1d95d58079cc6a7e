package com.elvalia.imagefxlib.model

/**
 * Where a light FX comes from; NONE marks the list's "none" item, made in the app.
 */
enum class Origin {
    /**
     * FXCombineMapper never yields NONE; only FXDataModel.empty() does.
     */
    NONE,
    ASSET,
    REMOTE
}
