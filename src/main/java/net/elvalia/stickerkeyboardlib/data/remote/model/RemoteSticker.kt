package net.elvalia.stickerkeyboardlib.data.remote.model

import net.elvalia.stickerkeyboardlib.data.Sticker

/**
 * stickerUrl is a var, so it can be reassigned after construction.
 */
data class RemoteSticker(var stickerUrl: String) : Sticker()
