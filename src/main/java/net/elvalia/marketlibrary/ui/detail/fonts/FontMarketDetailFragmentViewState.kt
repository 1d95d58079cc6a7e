/*
 * Turns one font's market detail model and an optional download result into what the font detail
 * screen shows: the preview URL, the font name, whether the pro badge is visible, and the action
 * button's text, text color and background. Each getter checks its conditions in a fixed order.
 * The download result comes first, then the model's pro flag, then the premium check from
 * AppVersionProvider, then MarketState, and last the font's available type. A partial result and a
 * pro font both give the "use" look. The view model builds a new instance with copy when a
 * download result arrives, instead of changing this one.
 */
package net.elvalia.marketlibrary.ui.detail.fonts

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import config.AppVersionProvider
import com.elvalia.fontslib.model.AvailableType
import app.font.download.FontDownloadResult
import net.elvalia.marketlibrary.R
import net.elvalia.marketlibrary.ui.MarketState
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

data class FontMarketDetailFragmentViewState(
    private val marketDetailModel: MarketDetailModel.Font,
    private val multipleFontDownloadResponse: FontDownloadResult? = null
) {
    fun getFontPreviewUrl(): String = marketDetailModel.fontPreviewUrl
    fun getFontName(): String = marketDetailModel.fontName

    /**
     * The first matching branch wins, so any partial result, pro font, premium user or enabled
     * market hides the badge. For example, a non-pro REWARDED font with no result, a non-premium
     * user and a disabled market shows the badge.
     */
    fun getProBadgeVisibility(context: Context): Int {
        return when {
            multipleFontDownloadResponse is FontDownloadResult.Partial -> View.GONE
            marketDetailModel.isPro -> View.GONE
            AppVersionProvider.isPremium(context) -> View.GONE
            MarketState.INSTANCE.isEnabled() -> View.GONE
            else -> {
                // REWARDED and PRO both show the badge; only FREE hides it.
                when (marketDetailModel.availableType) {
                    AvailableType.REWARDED -> View.VISIBLE
                    AvailableType.PRO -> View.VISIBLE
                    AvailableType.FREE -> View.GONE
                }
            }
        }
    }

    /**
     * The download result is checked before everything else. For example, a Failure shows
     * try_process_again even for a pro font, and a Success shows the downloading text.
     */
    fun getButtonText(context: Context): String {
        return when {
            multipleFontDownloadResponse is FontDownloadResult.Success -> context.getString(R.string.downloading)
            multipleFontDownloadResponse is FontDownloadResult.Partial -> context.getString(R.string.use)
            multipleFontDownloadResponse is FontDownloadResult.Failure -> context.getString(R.string.try_process_again)
            marketDetailModel.isPro -> context.getString(R.string.use)
            AppVersionProvider.isPremium(context) -> context.getString(R.string.promo_free)
            MarketState.INSTANCE.isEnabled() -> context.getString(R.string.free_download)
            else -> {
                // REWARDED and PRO both map to the same unlock_for_free text.
                when (marketDetailModel.availableType) {
                    AvailableType.REWARDED -> context.getString(R.string.unlock_for_free)
                    AvailableType.PRO -> context.getString(R.string.unlock_for_free)
                    AvailableType.FREE -> context.getString(R.string.free_download)
                }
            }
        }
    }

    /**
     * Only a Partial result or a pro font gives black text. Success, Failure and no result all
     * give white.
     */
    fun getButtonTextColor(context: Context): Int {
        return when {
            multipleFontDownloadResponse is FontDownloadResult.Partial -> ContextCompat.getColor(context, R.color.marketlib_black)
            marketDetailModel.isPro -> ContextCompat.getColor(context, R.color.marketlib_black)
            else -> ContextCompat.getColor(context, R.color.marketlib_white)
        }
    }

    /**
     * Uses the same two conditions as getButtonTextColor, so the text color and the background
     * always change together.
     */
    fun getButtonBackground(context: Context): Drawable? {
        return when {
            multipleFontDownloadResponse is FontDownloadResult.Partial -> ContextCompat.getDrawable(
                context,
                R.drawable.bg_button_use
            )
            marketDetailModel.isPro -> ContextCompat.getDrawable(context, R.drawable.bg_button_use)
            else -> ContextCompat.getDrawable(context, R.drawable.bg_button_download)
        }
    }
}
