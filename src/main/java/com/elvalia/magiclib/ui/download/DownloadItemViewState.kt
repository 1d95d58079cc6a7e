package com.elvalia.magiclib.ui.download

import android.content.Context
import android.view.View
import com.elvalia.magiclib.downloader.client.MagicDownloadState
import com.elvalia.magiclib.downloader.client.WrongDateError
import magiclib.R

/**
 * The download row's view state (fragment_image_download_dialog, bound by DownloadItemBinding): one style request's
 * [MagicDownloadState] as the row shows it: the spinner while it runs, the icon once it has arrived, the reason when
 * it failed.
 */
data class DownloadItemViewState(val downloadState: MagicDownloadState) {

    /**
     * The spinner shows only for Progress and the icon only for Success. Idle shows neither.
     */
    fun getProgressVisibility(): Int =
        if (downloadState is MagicDownloadState.Progress) View.VISIBLE else View.GONE

    fun getIconVisibility(): Int =
        if (downloadState is MagicDownloadState.Success) View.VISIBLE else View.GONE

    /**
     * On Error the title is hidden and the subtitle blanked, leaving the status text as the only
     * text.
     */
    fun getTitleVisibility(): Int =
        if (downloadState is MagicDownloadState.Error) View.GONE else View.VISIBLE

    fun getSubtitleText(context: Context): String =
        if (downloadState is MagicDownloadState.Error) "" else context.getString(R.string.magic_lib_magic)

    /**
     * Empty unless Error. WrongDateError gets its own message, as on the magic screen.
     */
    fun getStatusText(context: Context): String = when (downloadState) {
        is MagicDownloadState.Error -> context.getString(
            if (downloadState.throwable is WrongDateError) R.string.magic_lib_wrong_date else R.string.magic_lib_error
        )
        else -> ""
    }
}
