/*
 * Wraps each story module with the given mode into a StaticItemModel, keeping the input order.
 */
package com.elvalia.homepagelib.stories.detail

import com.elvalia.homepagelib.Mode
import model.StaticItemModel

object StoryItemListFactory {

    fun createItems(
        mode: Mode,
        storyDataList: List<StoryData.ModuleStory>
    ): List<StaticItemModel> {

        val staticItemModelList = ArrayList<StaticItemModel>()

        // Every module is wrapped with the same mode; an empty input gives an empty list.
        for (storyData in storyDataList) {
            staticItemModelList.add(
                StaticItemModel(
                    storyData,
                    mode
                )
            )
        }

        return staticItemModelList
    }
}
