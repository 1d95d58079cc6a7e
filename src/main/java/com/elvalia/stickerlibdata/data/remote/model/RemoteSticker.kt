/*
 * Extends Sticker with one mutable URL string that can be reassigned after construction.
 */
package com.elvalia.stickerlibdata.data.remote.model

import com.elvalia.stickerlibdata.data.Sticker

data class RemoteSticker(var stickerUrl: String) : Sticker()
