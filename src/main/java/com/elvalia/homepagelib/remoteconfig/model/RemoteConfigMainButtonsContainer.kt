/*
 * Maps the five main button slots to a two-, four- or five-button layout. Each slot's type string
 * is resolved to a HomePageButtonType and nulls are removed, so the count of recognized slots
 * picks the layout. Backgrounds come from each slot's own color string. A slot without a
 * recognized color gets one from a pool of colors that no slot has claimed. Any exception, or a
 * count of zero or one, gives null.
 */
package com.elvalia.homepagelib.remoteconfig.model

import android.content.Context
import config.AppVersionProvider
import buttons.ButtonSpec
import buttons.DeepLinkHelper
import com.elvalia.homepagelib.buttonconfig.ButtonBackground
import fivebutton.FiveButtonConfig
import app.buttons.FourButtonConfig
import errorreporting.CrashLogger
import app.dialog.TwoButtonConfig

internal data class RemoteConfigMainButtonsContainer(
    val main: RemoteConfigMainButton? = null,
    val one: RemoteConfigMainButton? = null,
    val two: RemoteConfigMainButton? = null,
    val three: RemoteConfigMainButton? = null,
    val four: RemoteConfigMainButton? = null
)

internal fun RemoteConfigMainButtonsContainer.getButtonConfig(context: Context): DeepLinkHelper? {
    return try {
        // Pool of fallback colors; it starts with every ButtonBackground and loses each color that
        // a slot names explicitly.
        val backgroundColors = ButtonBackground.values().toMutableList()
        // Only used to hide a cross-promo fourth slot when this check reports the app as
        // installed.
        val isAppInstalled = AppVersionProvider.isAppInstalled(context)
        // Missing or unresolved slots are dropped, so later buttons shift down: with main missing,
        // buttons[0] is one's type, but backgrounds are still read from the fields by name.
        val buttons = listOf(
            this.main?.type?.let { HomePageButtonType.getTypeWithModuleName(it) },
            this.one?.type?.let { HomePageButtonType.getTypeWithModuleName(it) },
            this.two?.type?.let { HomePageButtonType.getTypeWithModuleName(it) },
            this.three?.type?.let { HomePageButtonType.getTypeWithModuleName(it) },
            if (this.four?.type?.contains("cross_promo") == true && isAppInstalled) null else this.four?.type?.let { HomePageButtonType.getTypeWithModuleName(it) }
        ).filterNotNull()

        // Removal happens before any fallback is picked, so a fallback never repeats an explicit
        // color until the pool runs out; remove drops one copy, so two slots naming the same color
        // remove it once.
        this.main?.getButtonBackground()?.let { backgroundColors.remove(it) }
        this.one?.getButtonBackground()?.let { backgroundColors.remove(it) }
        this.two?.getButtonBackground()?.let { backgroundColors.remove(it) }
        this.three?.getButtonBackground()?.let { backgroundColors.remove(it) }
        this.four?.getButtonBackground()?.let { backgroundColors.remove(it) }

        // Takes a background not used by any configured button, or a random one when none is left
        fun pickColor(): ButtonBackground {
            // Runs only when a slot's background is null or unrecognized; the report always quotes
            // main's background string, whichever slot needed the fallback.
            CrashLogger.reportError(IllegalStateException("Unknown background color for main buttons: ${this.main?.background}"))
            // Fallbacks are taken in the enum's declared order, following the argument order of
            // the specs; once the pool is empty, a random color is chosen and may repeat.
            return backgroundColors.removeFirstOrNull() ?: ButtonBackground.values().random()
        }

        // Sizes follow the filtered list, so with five slots given and four recognized, the
        // four-button layout is used.
        when (buttons.size) {
            2 -> {
                TwoButtonConfig(
                    one = ButtonSpec(
                        title = buttons[0].title,
                        icon = buttons[0].icon,
                        background = this.one?.getButtonBackground() ?: pickColor(),
                        deeplink = buttons[0].deeplink.uri
                    ),
                    two = ButtonSpec(
                        title = buttons[1].title,
                        icon = buttons[1].icon,
                        background = this.two?.getButtonBackground() ?: pickColor(),
                        deeplink = buttons[1].deeplink.uri
                    )
                )
            }

            // Three recognized buttons still build the two-button layout, and the third is left
            // out.
            3 -> {
                TwoButtonConfig(
                    one = ButtonSpec(
                        title = buttons[0].title,
                        icon = buttons[0].icon,
                        background = this.one?.getButtonBackground() ?: pickColor(),
                        deeplink = buttons[0].deeplink.uri
                    ),
                    two = ButtonSpec(
                        title = buttons[1].title,
                        icon = buttons[1].icon,
                        background = this.two?.getButtonBackground() ?: pickColor(),
                        deeplink = buttons[1].deeplink.uri
                    )
                )
            }

            4 -> {
                // Backgrounds come from the one to four fields, never from main's, even when main
                // supplied buttons[0].
                FourButtonConfig(
                    one = ButtonSpec(
                        title = buttons[0].title,
                        icon = buttons[0].icon,
                        background = this.one?.getButtonBackground() ?: pickColor(),
                        deeplink = buttons[0].deeplink.uri
                    ),
                    two = ButtonSpec(
                        title = buttons[1].title,
                        icon = buttons[1].icon,
                        background = this.two?.getButtonBackground() ?: pickColor(),
                        deeplink = buttons[1].deeplink.uri
                    ),
                    three = ButtonSpec(
                        title = buttons[2].title,
                        icon = buttons[2].icon,
                        background = this.three?.getButtonBackground() ?: pickColor(),
                        deeplink = buttons[2].deeplink.uri
                    ),
                    four = ButtonSpec(
                        title = buttons[3].title,
                        icon = buttons[3].icon,
                        background = this.four?.getButtonBackground() ?: pickColor(),
                        deeplink = buttons[3].deeplink.uri
                    )
                )
            }

            5 -> {
                // Only the five-button layout uses main's background and the ad flag;
                // isFourAdVisible is true only when four's flag is explicitly true, so null counts
                // as false.
                FiveButtonConfig(
                    main = ButtonSpec(
                        title = buttons[0].title,
                        icon = buttons[0].icon,
                        background = this.main?.getButtonBackground() ?: pickColor(),
                        deeplink = buttons[0].deeplink.uri
                    ),
                    one = ButtonSpec(
                        title = buttons[1].title,
                        icon = buttons[1].icon,
                        background = this.one?.getButtonBackground() ?: pickColor(),
                        deeplink = buttons[1].deeplink.uri
                    ),
                    two = ButtonSpec(
                        title = buttons[2].title,
                        icon = buttons[2].icon,
                        background = this.two?.getButtonBackground() ?: pickColor(),
                        deeplink = buttons[2].deeplink.uri
                    ),
                    three = ButtonSpec(
                        title = buttons[3].title,
                        icon = buttons[3].icon,
                        background = this.three?.getButtonBackground() ?: pickColor(),
                        deeplink = buttons[3].deeplink.uri
                    ),
                    four = ButtonSpec(
                        title = buttons[4].title,
                        icon = buttons[4].icon,
                        background = this.four?.getButtonBackground() ?: pickColor(),
                        deeplink = buttons[4].deeplink.uri
                    ),
                    isFourAdVisible = this.four?.isAdVisible == true
                )
            }

            else -> {
                // Zero or one recognized button; the list holds at most five.
                null
            }
        }
    } catch (e: Throwable) {
        // Any Throwable, including errors, is swallowed and gives null without a report.
        null
    }
}
