package net.elvalia.stickerkeyboardlib.data.asset.model

import net.elvalia.stickerkeyboardlib.data.Sticker

/**
 * id defaults to empty, so equality and hashing rest on drawableRes when no id is given.
 */
data class AssetSticker(val id: String = "", val drawableRes: Int) : Sticker()
