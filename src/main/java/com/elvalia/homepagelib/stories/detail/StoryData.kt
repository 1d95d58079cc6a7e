/*
 * Sealed parcelable story model with a single variant, ModuleStory, which carries an id, a name, a
 * preview drawable and a list of ModuleStoryItem entries. The parcel layout is id, name, item
 * count, each item, then the preview icon. The reading constructor must follow writeToParcel
 * exactly.
 */
package com.elvalia.homepagelib.stories.detail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

sealed class StoryData : Parcelable {
    data class ModuleStory(
        val storyId: String,
        val storyName: String,
        val storyItemList: List<ModuleStoryItem>,
        @DrawableRes
        val previewIcon: Int,
    ) : StoryData() {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            mutableListOf<ModuleStoryItem>().apply {
                // The count written before the items says how many to read. For example, 3 means
                // three ModuleStoryItem reads before previewIcon.
                val size = parcel.readInt()
                repeat(size) {
                    add(ModuleStoryItem.createFromParcel(parcel))
                }
            },
            parcel.readInt(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(storyId)
            parcel.writeString(storyName)
            parcel.writeInt(storyItemList.size)
            storyItemList.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(previewIcon)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ModuleStory> {
            override fun createFromParcel(parcel: Parcel): ModuleStory {
                return ModuleStory(parcel)
            }

            override fun newArray(size: Int): Array<ModuleStory?> = arrayOfNulls(size)
        }
    }
}
