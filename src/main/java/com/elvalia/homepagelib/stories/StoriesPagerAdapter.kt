/*
 * Feeds a ViewPager with one story fragment per StoryData entry, and only the current page is
 * resumed. getItem builds or reuses a fragment per storyId and writes the current position into
 * its arguments. getItemPosition later compares that stored position with the story's index, so
 * after setStoryDataList calls notifyDataSetChanged, stories that moved are placed again. Live
 * fragments are tracked by position between instantiateItem and destroyItem for playback lookups.
 */
package com.elvalia.homepagelib.stories

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.elvalia.homepagelib.stories.detail.StoryData
import com.elvalia.homepagelib.stories.detail.StoryItemFragment
import com.elvalia.homepagelib.stories.detail.StoryVideoController

class StoriesPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val storyDataList = mutableListOf<StoryData>()
    /**
     * Keyed by storyId, so two entries with the same id share one fragment instance.
     */
    private val fragmentCache = mutableMapOf<String, Fragment>()
    private var activeFragments = SparseArray<Fragment>()

    // A fragment stays in place only while its story is still found at the position stored in its arguments.
    private fun isValidStoryFragment(fragment: Fragment): Boolean {
        if (fragment !is StoryItemFragment) return false
        val story = fragment.arguments?.getParcelable<StoryData.ModuleStory>(
            "KEY_BUNDLE_STORY_DATA"
        ) ?: return false
        val idx = fragment.arguments?.getInt("position", -1) ?: -1
        return idx >= 0 && storyDataList.indexOfFirst {
            it is StoryData.ModuleStory && it.storyId == story.storyId
        } == idx
    }


    /**
     * Example: the list A,B,C is replaced by B,C. B's fragment still stores position 1 but B is
     * now at index 0, so this returns POSITION_NONE and the pager rebuilds that page.
     */
    override fun getItemPosition(`object`: Any): Int {
        val fragment = `object` as? Fragment ?: return POSITION_NONE
        return if (fragment is StoryItemFragment && isValidStoryFragment(fragment)) {
            POSITION_UNCHANGED
        } else {
            POSITION_NONE
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        // Holds the fragment only while the pager keeps it instantiated, so getActiveFragment
        // returns null for any other position.
        activeFragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        activeFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    override fun getCount(): Int = storyDataList.size

    override fun getItem(position: Int): Fragment {
        val storyData = storyDataList[position]
        val storyId = when (storyData) {
            is StoryData.ModuleStory -> storyData.storyId
        }

        // Reuses the cached fragment for this storyId and overwrites its stored position.
        // requireArguments throws if the fragment has no arguments bundle.
        return fragmentCache.getOrPut(storyId) {
            when (storyData) {
                is StoryData.ModuleStory -> StoryItemFragment.createFragment(storyData)
            }
        }.apply {
            val args = requireArguments()
            args.putInt("position", position)
            arguments = args
        }
    }

    fun clearAll() {
        activeFragments.clear()
        storyDataList.clear()
        fragmentCache.clear()
    }

    fun getActiveFragment(position: Int): Fragment? {
        return activeFragments.get(position)
    }

    fun getStoryFragment(position: Int): StoryVideoController.PlaybackListener? {
        return getActiveFragment(position) as? StoryVideoController.PlaybackListener
    }

    /**
     * Copies the entries, then notifyDataSetChanged makes the pager call getItemPosition for each
     * live fragment.
     */
    fun setStoryDataList(storyDataList: List<StoryData>) {
        this.storyDataList.clear()
        this.storyDataList.addAll(storyDataList)
        notifyDataSetChanged()
    }
}
