/*
 * Works out the button background, label, text color and badge visibility for one font market
 * entry. It decides from two inputs: the result of a multi-font download, if there is one, and
 * whether every font in the entry is already usable. A download result is checked first; when it
 * is null or not handled by a getter, checks fall through to availability, then premium status,
 * then the market-wide state, then the item's availability type. multipleFontDownloadResponse is a
 * var, so callers can update it in place and rebind to refresh the button.
 */
package net.elvalia.marketlibrary.ui.list.fonts

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat

import app.font.download.FontDownloadResult

import config.AppVersionProvider

import com.elvalia.fontslib.model.AvailableType
import com.elvalia.fontslib.model.DisplayListType
import com.elvalia.fontslib.model.MarketItem

import net.elvalia.marketlibrary.R

import java.util.Locale

import net.elvalia.marketlibrary.ui.MarketState

/**
 * Contains UI properties for each market item.
 */
data class FontsMarketItemViewState(
    val marketItem: MarketItem,
    var multipleFontDownloadResponse: FontDownloadResult?
) {
  /**
   * True when each font is downloaded or listed as MAIN; an entry with no fonts counts as
   * available, since all on an empty list is true.
   */
  val isAllFontsAvailable: Boolean
    get() {
      return marketItem.fontItemList.all { it.downloaded || it.displayListType == DisplayListType.MAIN }
    }

  /**
   * Only Partial overrides availability here; Success and Failure fall through, so a Failure on a
   * fully available entry still gets the use background.
   */
  fun getButtonBackground(context: Context): Drawable? {
    return when {
      multipleFontDownloadResponse is FontDownloadResult.Partial -> {
        ContextCompat.getDrawable(context, R.drawable.bg_button_use)
      }
      else -> {
        when {
          isAllFontsAvailable -> {
            // all fonts got available
            ContextCompat.getDrawable(context, R.drawable.bg_button_use)
          }
          else -> ContextCompat.getDrawable(context, R.drawable.bg_button_available_type)
        }
      }
    }
  }

  val previewImage: String get() = marketItem.marketGroupPreviewImage

  /**
   * Unlike the background, all three download results are checked first: Success shows downloading
   * and Failure asks to try again. Every label is uppercased with the default locale.
   */
  fun getButtonText(context: Context): String {
    return when {
      multipleFontDownloadResponse is FontDownloadResult.Success -> context.getString(R.string.downloading).uppercase(Locale.getDefault())
      multipleFontDownloadResponse is FontDownloadResult.Partial -> context.getString(R.string.use).uppercase(Locale.getDefault())
      multipleFontDownloadResponse is FontDownloadResult.Failure -> context.getString(R.string.try_process_again).uppercase(Locale.getDefault())
      else -> {
        when {
          isAllFontsAvailable -> context.getString(R.string.use).uppercase(Locale.getDefault())
          else -> {
            when {
              AppVersionProvider.isPremium(context) -> context.getString(R.string.promo_free).uppercase(Locale.getDefault())
              else -> {
                when {
                  MarketState.INSTANCE.isEnabled() -> context.getString(R.string.promo_free).uppercase(Locale.getDefault())
                  else -> {
                    // All three availability types map to the same free label, so the text for an
                    // unavailable entry does not depend on its type.
                    when(marketItem.marketAvailableType){
                      AvailableType.FREE -> context.getString(R.string.promo_free).uppercase(Locale.getDefault())
                      AvailableType.REWARDED -> context.getString(R.string.promo_free).uppercase(Locale.getDefault())
                      AvailableType.PRO -> context.getString(R.string.promo_free).uppercase(Locale.getDefault())
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Follows the same branches as getButtonBackground, giving black text on the use background and
   * white otherwise.
   */
  fun getButtonTextColor(context: Context): Int {
    return when {
      multipleFontDownloadResponse is FontDownloadResult.Partial -> {
        ContextCompat.getColor(context, R.color.marketlib_black)
      }
      else -> {
        when {
          isAllFontsAvailable -> ContextCompat.getColor(context, R.color.marketlib_black)
          else -> ContextCompat.getColor(context, R.color.marketlib_white)
        }
      }
    }
  }

  /**
   * The badge is visible only when the entry is not fully available, the user is not premium,
   * MarketState is not enabled and the type is REWARDED or PRO; FREE entries never show it. The
   * context is used only for the premium check.
   */
  fun getBadgeVisibility(context: Context): Int {

    return when {
      multipleFontDownloadResponse is FontDownloadResult.Partial -> View.GONE
      else -> {
        when {
          isAllFontsAvailable -> View.GONE
          else -> {
            when {
              AppVersionProvider.isPremium(context) -> View.GONE
              else -> {
                when {
                  MarketState.INSTANCE.isEnabled() -> View.GONE
                  else -> {
                    when (marketItem.marketAvailableType) {
                      AvailableType.FREE -> {
                        View.GONE
                      }
                      AvailableType.REWARDED -> {
                        View.VISIBLE
                      }
                      AvailableType.PRO -> {
                        View.VISIBLE
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }
}
