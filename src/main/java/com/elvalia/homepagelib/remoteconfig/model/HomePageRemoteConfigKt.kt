/*
 * Turns the remote config into story modules and a theme. Each story type string is resolved to a
 * HomePageButtonType, and unknown ones are reported and dropped. Each resolved type's typed-array
 * resource becomes story items that share its deeplink. Types with an empty array are reported and
 * skipped, and any exception gives an empty list after a report.
 */
package com.elvalia.homepagelib.remoteconfig.model

import android.content.Context
import com.elvalia.homepagelib.Mode
import com.elvalia.homepagelib.stories.detail.ModuleStoryItem
import com.elvalia.homepagelib.stories.detail.StoryData
import errorreporting.CrashLogger

internal fun HomePageRemoteConfig.getStoryDataList(context: Context): List<StoryData.ModuleStory> {
    val result = runCatching {
        val storyTypes = stories?.map {
            // apply passes the resolved value through unchanged; it reports both a null type and
            // an unresolved one.
            it.type?.let { type -> HomePageButtonType.getTypeWithModuleName(type) }.apply {
                if (this == null) {
                    CrashLogger.reportError(
                        IllegalStateException("Unknown module type for stories: ${it.type}")
                    )
                }
            }
        }.orEmpty()
        val parsedBottomButtons = storyTypes.filterNotNull()
        val someButtonTypesAreUnknown = storyTypes.size > parsedBottomButtons.size
        // The summary report fires only when every entry failed, e.g. two unknown stories; a null
        // or empty stories list stays silent.
        if (parsedBottomButtons.isEmpty() && someButtonTypesAreUnknown) {
            CrashLogger.reportError(
                IllegalStateException("There are no stories valid")
            )
        }
        parsedBottomButtons.mapNotNull { buttonType ->
            var storyData: StoryData.ModuleStory? = null
            val ta = context.resources.obtainTypedArray(buttonType.storyItems)
            val dl = ta.length().let {
                if (it > 0) {
                    // Items are read eagerly here, before the array is recycled below;
                    // getResourceId yields 0 for an entry that is not a resource.
                    List(it) { number ->
                        ModuleStoryItem(
                            storyItemRes = ta.getResourceId(number, 0),
                            deepLinkUrl = buttonType.deeplink.uri
                        )
                    }
                } else {
                    CrashLogger.reportError(
                        IllegalStateException("There are no story items defined for ${buttonType.module}")
                    )
                    null
                }
            }
            if (dl != null) {
                storyData = StoryData.ModuleStory(
                    storyId = buttonType.module,
                    storyName = context.resources.getString(buttonType.title),
                    storyItemList = dl,
                    previewIcon = buttonType.storyIcon
                )
            }
            ta.recycle()
            storyData
        }
    }
    val storyModuleList = result.getOrNull()
    result.onFailure { CrashLogger.reportError(it) }
    // storyModuleList is null only on failure, so failures give an empty list and success returns
    // the built list.
    return if (storyModuleList == null) emptyList() else result.getOrThrow()
}

internal fun HomePageRemoteConfig.getTheme(): Mode {
    // Only the exact string "light" selects LIGHT; null or anything else falls back to DARK.
    return if (mode == "light") Mode.LIGHT else Mode.DARK
}
