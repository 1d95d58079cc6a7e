package com.elvalia.fontslib.downloader

/**
 * Why a font could not be had: the source's code (-1 when it gives none) and a message.
 */
class FontDownloadError(val code: Int, message: String) : Throwable(message)
