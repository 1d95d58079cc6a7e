package model

import android.content.Context
import androidx.core.content.ContextCompat
import com.elvalia.homepagelib.Mode
import com.elvalia.homepagelib.stories.detail.StoryData

/**
 * A story of the home page's story feed (item_story_feed): its icon and name, in the mode's text colour.
 */
data class StaticItemModel(
    val storyData: StoryData.ModuleStory,
    val mode: Mode
) {
    fun getLabel(): String = storyData.storyName

    fun getIconResId(): Int = storyData.previewIcon

    fun getTextColor(context: Context): Int = ContextCompat.getColor(context, mode.textColor)
}
