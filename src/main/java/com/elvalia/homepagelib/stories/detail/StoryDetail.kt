package com.elvalia.homepagelib.stories.detail

import androidx.annotation.DrawableRes

/**
 * What a story page shows of its story: the story's name as title and its preview icon as the
 * avatar.
 */
class StoryDetail(storyData: StoryData.ModuleStory) {
    val title: String = storyData.storyName

    /**
     * A drawable resource id, not a URL: the annotation and the Int type say so.
     */
    @DrawableRes
    val profilePhotoUrl: Int = storyData.previewIcon
}
