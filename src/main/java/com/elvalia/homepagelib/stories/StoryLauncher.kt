/*
 * Opens the stories screen on the activity found from the context. It adds a
 * StoriesPagerAdapterFragment into containerId with the tag "story_detail" and on the back stack,
 * so Back pops it. With no activity found, nothing happens.
 */
package com.elvalia.homepagelib.stories

import android.content.Context
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.homepagelib.stories.detail.StoryData
import app.image2.findActivity

object StoryLauncher {
    fun openStories(
        context: Context,
        containerId: Int,
        storyList: List<StoryData>,
        position: Int,
        callback: ((DeepLinkResult) -> Unit)?,
    ) {
        context.findActivity()?.let {
            // Passes on an ArrayList copy, not the caller's list itself.
            val copy = arrayListOf<StoryData>().apply { addAll(storyList) }
            val storiesFragment = StoriesPagerAdapterFragment.newInstance(copy, position)
            storiesFragment.setCallback(callback)
            it.supportFragmentManager.beginTransaction()
                .add(
                    containerId,
                    storiesFragment,
                    "story_detail",
                )
                .addToBackStack(null)
                .commit()
        }
    }
}
