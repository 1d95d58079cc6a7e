package com.elvalia.imageposterlib.zalvevex

import com.google.gson.annotations.SerializedName

/**
 * Whether a poster template is free or PRO.
 */
enum class AvailableType {
    /**
     * The catalogue JSON spells these values in lower case.
     */
    @SerializedName("free")
    FREE,

    @SerializedName("pro")
    PRO
}
