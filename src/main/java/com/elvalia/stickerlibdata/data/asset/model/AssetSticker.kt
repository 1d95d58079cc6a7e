/*
 * Models one sticker as a string id plus an Int drawable resource, as a Sticker subtype.
 */
package com.elvalia.stickerlibdata.data.asset.model

import com.elvalia.stickerlibdata.data.Sticker

data class AssetSticker(val id: String = "", val drawableRes: Int) : Sticker()
