package com.elvalia.homepagelib.stories

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.homepage.binding.ViewPagerBinding
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.homepagelib.LayoutIds
import com.elvalia.homepagelib.stories.detail.StoryData
import kotlin.math.abs

/**
 * The stories screen: one page per story. A story that plays to its end moves on to the next
 * (the last one closes the screen), one rewound past its start goes back; a tap on the left third
 * goes to the previous item, elsewhere to the next, and a press holds playback.
 */
class StoriesPagerAdapterFragment : Fragment() {

    companion object {
        private const val KEY_STORY_LIST = "KEY_STORY_LIST"
        private const val KEY_POSITION = "KEY_POSITION"

        fun newInstance(storyList: ArrayList<StoryData>, position: Int): StoriesPagerAdapterFragment =
            StoriesPagerAdapterFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(KEY_STORY_LIST, storyList)
                    putInt(KEY_POSITION, position)
                }
            }
    }

    private var deepLinkResultCallback: ((DeepLinkResult) -> Unit)? = null
    private lateinit var binding: ViewPagerBinding
    private lateinit var adapter: StoriesPagerAdapter

    fun setCallback(callback: ((DeepLinkResult) -> Unit)?) {
        deepLinkResultCallback = callback
    }

    fun getDeepLinkResultCallback(): ((DeepLinkResult) -> Unit)? = deepLinkResultCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_story_pager, container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = binding.selectiveViewPager
        adapter = StoriesPagerAdapter(childFragmentManager)
        adapter.setStoryDataList(requireArguments().getParcelableArrayList<StoryData>(KEY_STORY_LIST).orEmpty())
        pager.adapter = adapter
        if (savedInstanceState == null) {
            pager.currentItem = requireArguments().getInt(KEY_POSITION)
        }

        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            private var selected = pager.currentItem

            override fun onPageSelected(position: Int) {
                adapter.getStoryFragment(selected)?.onPausePlayback()
                selected = position
                adapter.getStoryFragment(position)?.let {
                    it.onRestart()
                    it.onResume2()
                }
            }
        })

        var downTime = 0L
        var downX = 0f
        val touchSlop = ViewConfiguration.get(requireContext()).scaledTouchSlop
        pager.setOnTouchListener { touched, event ->
            val story = adapter.getStoryFragment(pager.currentItem)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downTime = event.eventTime
                    downX = event.x
                    story?.onPausePlayback()
                }
                MotionEvent.ACTION_UP -> {
                    // A short press that stays within the touch slop is a tap; a long one only held the
                    // story, a swipe only paged.
                    if (event.eventTime - downTime < 300L && abs(event.x - downX) < touchSlop) {
                        if (event.x < touched.width / 3f) story?.onPrevious() else story?.onNext()
                    }
                    // The tap may have moved the pager to another story: the one now on the page plays.
                    adapter.getStoryFragment(pager.currentItem)?.onResume2()
                }
                MotionEvent.ACTION_CANCEL -> story?.onResume2()
            }
            false
        }

        // The story pages share this fragment's view model and report their end or start here.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[StoryViewModel::class.java]
            .state.observe(viewLifecycleOwner) { state ->
                when (state) {
                    StoryState.Active ->
                        if (pager.currentItem < adapter.count - 1) pager.currentItem = pager.currentItem + 1
                        else parentFragmentManager.popBackStack()
                    StoryState.Inactive ->
                        if (pager.currentItem > 0) pager.currentItem = pager.currentItem - 1
                    else -> Unit
                }
            }
    }
}
