/*
 * Builds the bottom bar from remote config. Each type string is resolved to a HomePageButtonType,
 * and unknown ones are reported and dropped. The first five resolved types fill the five slots of
 * a BottomButtonConfig in order, and an empty result is reported and gives null.
 */
package com.elvalia.homepagelib.remoteconfig.model

import buttons.BottomButton
import buttons.BottomButtonConfig
import errorreporting.CrashLogger

internal fun RemoteConfigBottomButtonsContainer.getButtonConfig(): BottomButtonConfig? {
    val result = runCatching {
        val bottomButtonTypes = buttons?.map {
            it.type?.let { type -> HomePageButtonType.getTypeWithModuleName(type) }.apply {
                if (this == null) {
                    CrashLogger.reportError(
                        IllegalStateException("Unknown module type for bottom buttons: ${it.type}")
                    )
                }
            }
        }.orEmpty()
        val parsedBottomButtons = bottomButtonTypes.filterNotNull()
        val someButtonTypesAreUnknown = bottomButtonTypes.size > parsedBottomButtons.size
        when {
            // Empty covers both a null or empty list and a list where every type was unknown; the
            // message tells the two apart.
            parsedBottomButtons.isEmpty() -> {
                CrashLogger.reportError(
                    IllegalStateException(
                        if (someButtonTypesAreUnknown) {
                            "There are no bottom buttons valid"
                        } else "There are no bottom buttons"
                    )
                )
                // runCatching is inline, so this returns null from getButtonConfig itself, not
                // just from the lambda.
                return null
            }
            // More than five is only reported; the config is still built, and the sixth button
            // onward is dropped.
            parsedBottomButtons.size > 5 -> {
                CrashLogger.reportError(
                    IllegalStateException(
                        "The count of bottom buttons cannot be more than 5, but ${parsedBottomButtons.size} buttons found"
                    )
                )
            }
        }
        BottomButtonConfig(
            buttonOne = parsedBottomButtons.getOrNull(0)?.toBottomButton(),
            buttonTwo = parsedBottomButtons.getOrNull(1)?.toBottomButton(),
            buttonThree = parsedBottomButtons.getOrNull(2)?.toBottomButton(),
            buttonFour = parsedBottomButtons.getOrNull(3)?.toBottomButton(),
            buttonFive = parsedBottomButtons.getOrNull(4)?.toBottomButton()
        )
    }
    // Exceptions thrown while building give null without a report.
    return result.getOrNull()
}

internal fun HomePageButtonType.toBottomButton(): BottomButton {
    return BottomButton(
        title = title,
        icon = icon,
        deepLinkUrl = deeplink.uri
    )
}
