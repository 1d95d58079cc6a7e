package com.elvalia.stickerlibdata.data

/**
 * A sticker of the keyboard: an asset drawable, a downloaded file or a remote url.
 */
abstract class Sticker
