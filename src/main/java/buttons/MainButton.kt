/*
 * Describes a main button by title and icon resources, background and deeplink. create returns
 * defaults with the BLUE background.
 */
package buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elvalia.homepagelib.buttonconfig.ButtonBackground

data class ButtonSpec(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val background: ButtonBackground,
    val deeplink: String,
) {

    companion object {
        fun create(): ButtonSpec {
            return ButtonSpec(
                title = 0,
                icon = 0,
                background = ButtonBackground.BLUE,
                deeplink = ""
            )
        }
    }

}
