package model

import android.content.Context
import androidx.core.content.ContextCompat
import com.elvalia.homepagelib.Mode
import com.elvalia.homepagelib.stories.detail.StoryData

/**
 * One story in the home page's story feed (item_story_feed, bound by StaticItemDataBinding): the story's preview
 * icon and name, the name in the home page mode's text colour.
 */
data class StaticItemModel(val storyData: StoryData.ModuleStory, val mode: Mode) {

    fun getLabel(): String = storyData.storyName

    fun getIconResId(): Int = storyData.previewIcon

    /**
     * mode.textColor is a colour resource, resolved against the context's theme.
     */
    fun getTextColor(context: Context): Int = ContextCompat.getColor(context, mode.textColor)
}
