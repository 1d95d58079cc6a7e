/*
 * Horizontal row of progress bars, one per item of a story, sharing the width equally.
 * buildIndicators replaces any earlier bars with fresh ones capped at 100. updateProgress then
 * sets each bar by index from a StoryDataProgress list, so it must run after buildIndicators, with
 * at least as many bars as progress entries.
 */
package com.elvalia.homepagelib.stories.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.homepage.binding.ProgressBaseBinding
import com.elvalia.homepagelib.LayoutIds
import com.elvalia.homepagelib.ViewIds
import app.image2.inflateBindingAttached

class StoryIndicatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = HORIZONTAL
    }

    fun buildIndicators(storyData: StoryData.ModuleStory) {
        removeAllViews()

        storyData.storyItemList.forEach {
            val binding = this.inflateBindingAttached<ProgressBaseBinding>(
                LayoutIds.view_item_story_indicator,
                attachToRoot = false,
            )

            val layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            binding.root.layoutParams = layoutParams
            addView(binding.root)
            binding.progressBar.max = 100
        }
        requestLayout()
    }

    fun updateProgress(storyDataProgress: StoryDataProgress) {
        storyDataProgress.progressList.forEachIndexed { index, progress ->
            val progressBar = getChildAt(index).findViewById<ProgressBar>(
                ViewIds.progressBar,
            )

            // Progress is scaled to a percentage of 5000.
            val progressPercent =
                (progress.currentProgress * 100 / 5000L).toInt()

            // Example: a currentProgress of 2500 gives 2500 * 100 / 5000 = 50, half of the bar's
            // max of 100. Integer division drops any remainder.
            progressBar!!.progress = progressPercent
        }
    }
}
