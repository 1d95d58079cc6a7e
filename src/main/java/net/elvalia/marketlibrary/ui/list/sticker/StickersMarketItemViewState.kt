/*
 * Pairs one market entity with its optional download state and derives the UI values for a list
 * row from the two. The download status is checked first. LOADING swaps the content for a progress
 * view, while SUCCESS and ERROR choose the button text. After that, the entity's downloaded flag,
 * premium status, the market state flag and the availability type decide the rest.
 * downloadFetchingData is mutable so the view model can patch it in place, and equals and hashCode
 * cover both fields.
 */
package net.elvalia.marketlibrary.ui.list.sticker

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.elvalia.segmentationuilib.Status
import com.elvalia.stickerlibdata.data.common.AvailableType
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingData
import java.util.Locale
import net.elvalia.marketlibrary.ui.MarketState
import config.AppVersionProvider
import app.res.Drawable2
import marketresources.R
import app.data.result.Resource

data class StickersMarketItemViewState(
    val marketItem: StickerMarketEntity,
    var downloadFetchingData: Resource<FetchingData>?
) {

    val isDownloaded: Boolean
        get() = marketItem.isDownloaded

    /**
     * Also true when there is no download state, since a null status differs from LOADING.
     */
    val isNotLoading: Boolean
        get() = downloadFetchingData?.status != Status.LOADING


    /**
     * Content and progress visibility are exact opposites, so for any status exactly one of them
     * is VISIBLE.
     */
    fun getContentVisibility() = if (downloadFetchingData?.status == Status.LOADING) View.GONE else View.VISIBLE

    fun getProgressVisibility() = if (downloadFetchingData?.status == Status.LOADING) View.VISIBLE else View.GONE


    /**
     * Branches are tried top to bottom and the first match wins. Any download status outranks the
     * downloaded flag, so an ERROR on an already downloaded item shows the retry text. Example:
     * with a null status, not downloaded and premium, the result is the promo_free text.
     */
    fun getButtonText(context: Context): String = when {
        downloadFetchingData?.status == Status.SUCCESS -> {
            context.getString(R.string.use).uppercase(Locale.getDefault())
        }
        downloadFetchingData?.status == Status.LOADING -> {
            context.getString(R.string.downloading).uppercase(Locale.getDefault())
        }
        downloadFetchingData?.status == Status.ERROR -> {
            context.getString(R.string.try_process_again).uppercase(Locale.getDefault())
        }
        isDownloaded -> context.getString(R.string.use).uppercase(Locale.getDefault())

        AppVersionProvider.isPremium(context) -> {
            context.getString(R.string.promo_free).uppercase(Locale.getDefault())
        }
        MarketState.INSTANCE.isEnabled() -> {
            context.getString(R.string.promo_free).uppercase(Locale.getDefault())
        }
        //every available type shows the same text
        else -> {
            when (marketItem.availableType) {
                AvailableType.FREE -> {
                    context.getString(R.string.promo_free).uppercase(Locale.getDefault())
                }

                AvailableType.REWARDED -> {
                    context.getString(R.string.promo_free).uppercase(Locale.getDefault())
                }

                AvailableType.PRO -> {
                    context.getString(R.string.promo_free).uppercase(Locale.getDefault())
                }
            }
        }
    }


    /**
     * Black is used only for a finished or downloaded item, which matches the use background from
     * getButtonBackground; every other case, including LOADING and ERROR, gets white.
     */
    @ColorInt
    fun getButtonTextColor(context: Context): Int = when {
        //download succeeded
        downloadFetchingData?.status == Status.SUCCESS -> {
            ContextCompat.getColor(context, R.color.marketlib_black)
        }
        //market item is already downloaded
        isDownloaded -> ContextCompat.getColor(context, R.color.marketlib_black)
        else -> ContextCompat.getColor(context, R.color.marketlib_white)
    }


    /**
     * Uses the same split as getButtonTextColor, so the text color and the background change
     * together.
     */
    fun getButtonBackground(context: Context): Drawable? = when {
        //download succeeded
        downloadFetchingData?.status == Status.SUCCESS -> {
            ContextCompat.getDrawable(
                context,
                Drawable2.bg_button_use
            )
        }
        //market item is already downloaded
        isDownloaded -> {
            ContextCompat.getDrawable(
                context,
                Drawable2.bg_button_use
            )
        }
        else -> {
            ContextCompat.getDrawable(
                context,
                Drawable2.bg_button_available_type
            )
        }
    }

    fun getPreviewImage() = marketItem.marketGroupPreviewImage

    fun getCategoryName() = marketItem.categoryName

    /**
     * The badge shows only for PRO or REWARDED items that are neither downloaded nor finished,
     * when the user is not premium and the market state flag is off. A LOADING or ERROR status
     * does not hide it.
     */
    fun getBadgeVisibility(context: Context) = when {
        //download succeeded
        downloadFetchingData?.status == Status.SUCCESS -> View.GONE
        //market item is already downloaded
        isDownloaded -> View.GONE
        AppVersionProvider.isPremium(context) -> {
            View.GONE
        }
        MarketState.INSTANCE.isEnabled() -> {
            View.GONE
        }
        else -> {

            when (marketItem.availableType) {
                AvailableType.FREE -> {
                    View.GONE
                }

                AvailableType.PRO -> {
                    View.VISIBLE
                }

                AvailableType.REWARDED -> {
                    View.VISIBLE
                }
            }
        }
    }


    /**
     * Compares the same two fields a generated data-class equals would. Two states built from
     * equal entities and equal download resources are therefore equal even when they are separate
     * instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickersMarketItemViewState) return false

        if (marketItem != other.marketItem) return false
        if (downloadFetchingData != other.downloadFetchingData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = marketItem.hashCode()
        // Combines the fields with a multiplier of 31. A null download state contributes 0, which
        // keeps hashCode consistent with equals.
        result = 31 * result + (downloadFetchingData?.hashCode() ?: 0)
        return result
    }
}
