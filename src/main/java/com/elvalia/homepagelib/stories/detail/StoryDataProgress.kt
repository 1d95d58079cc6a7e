/*
 * Holds one progress entry per story item, each with a fixed total of 5 × 1000 = 5000 ms, which
 * the controller rewrites in place on every tick.
 */
package com.elvalia.homepagelib.stories.detail

import android.text.format.DateUtils

data class StoryDataProgress(val progressList: List<StoryItemProgress>) {

    companion object {

        fun createProgress(storyData: StoryData.ModuleStory): StoryDataProgress {
            val progressList = ArrayList<StoryItemProgress>()
            for (i in 0 until storyData.storyItemList.size) {
                progressList.add(StoryItemProgress(0, 5 * DateUtils.SECOND_IN_MILLIS))
            }
            return StoryDataProgress(progressList)
        }
    }

    data class StoryItemProgress(var currentProgress: Long, var totalProgress: Long) {

        fun reset() {
            // Marks the item as fully shown rather than restarted, so its bar is drawn full.
            currentProgress = totalProgress
        }
    }
}
