/*
 * Bundles a bottom button's title string resource, icon drawable resource and deep-link string.
 */
package buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BottomButton(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val deepLinkUrl: String,
)
