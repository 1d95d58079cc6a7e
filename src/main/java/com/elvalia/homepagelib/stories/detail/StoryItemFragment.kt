/*
 * Shows one story module as a page and drives it with a StoryVideoController. The module arrives
 * through the arguments bundle in onCreate. onViewCreated binds the details, loads the avatar,
 * builds or keeps the controller and draws the progress indicators. onActivityCreated runs
 * afterwards and wires the controller's callbacks to the progress layout, the story image and the
 * parent's shared ViewModel, so it depends on the controller already existing. Lifecycle and
 * PlaybackListener calls are forwarded to the controller. The try-now button resolves the current
 * item's deep link, publishes it and closes the screen.
 */
package com.elvalia.homepagelib.stories.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.homepage.binding.StoryDetailBinding
import com.elvalia.deeplinklib.LyrebirdDeepLink
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.homepagelib.LayoutIds
import com.elvalia.homepagelib.stories.StoriesPagerAdapterFragment
import com.elvalia.homepagelib.stories.StoryViewModel
import com.squareup.picasso.Picasso
import com.telriro.ads.i_2
import deeplink.DeepLinkResultBus
import app.image2.CircleTransformation

class StoryItemFragment : Fragment(), StoryVideoController.PlaybackListener, i_2 {

    companion object {
        private const val KEY_BUNDLE_STORY_DATA = "KEY_BUNDLE_STORY_DATA"

        /**
         * Passes the module through arguments rather than a constructor, so a recreated fragment
         * can read it again in onCreate.
         */
        fun createFragment(storyData: StoryData.ModuleStory): StoryItemFragment {

            val storyItemFragment = StoryItemFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_BUNDLE_STORY_DATA, storyData)
            storyItemFragment.arguments = bundle
            return storyItemFragment
        }
    }

    /**
     * Reads the deep link of whichever item the controller is showing, so it needs both storyData
     * and storyVideoController to be initialized.
     */
    private val currentItemId: String
        get() {
            return storyData.storyItemList[storyVideoController.currentIndex].deepLinkUrl
        }

    private lateinit var storyData: StoryData.ModuleStory
    lateinit var viewModel: StoryViewModel
    private lateinit var binding: StoryDetailBinding
    lateinit var storyVideoController: StoryVideoController

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the parent fragment, so every story page under that parent gets the same
        // StoryViewModel instance.
        viewModel = ViewModelProvider(
            requireParentFragment(),
            ViewModelProvider.NewInstanceFactory()
        ).get(StoryViewModel::class.java)

        storyVideoController.progressListener = { storyDataProgress ->
            binding.layoutStoryProgress.updateProgress(storyDataProgress)
        }

        storyVideoController.currentItem.observe(viewLifecycleOwner, Observer { moduleStoryItem ->
            if (context != null && moduleStoryItem != null) {
                Picasso.get()
                    .load(moduleStoryItem.storyItemRes)
                    .into(binding.imageViewStory)
            }
        })

        // Passing the last item rewinds the controller to index 0 before the shared ViewModel
        // changes state.
        storyVideoController.onEndReached = {
            storyVideoController.reset()
            viewModel.setFirstState()
        }

        // Going back from the first item likewise rewinds before setSecondState.
        storyVideoController.onStartReached = {
            storyVideoController.reset()
            viewModel.setSecondState()
        }

        binding.textViewTryNow.setOnClickListener {
            onCloseClicked(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was not built through createFragment, because the arguments then
        // lack the module.
        storyData = arguments?.getParcelable<StoryData.ModuleStory>(KEY_BUNDLE_STORY_DATA)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_story_item, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the handler loop so no further ticks call the progress listener, which writes into
        // this view's binding.
        storyVideoController.pause()
    }

    override fun onResume() {
        super.onResume()
        storyVideoController.play()
    }

    override fun onPause() {
        super.onPause()
        storyVideoController.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //binding
        val storyDetail = StoryDetail(storyData)
        binding.storyDetail = storyDetail

        //load avatar
        Picasso.get()
            .load(storyDetail.profilePhotoUrl)
            .transform(CircleTransformation())
            .into(binding.imageViewAvatar)

        //video controller
        if (savedInstanceState == null || !::storyVideoController.isInitialized) {
            storyVideoController = StoryVideoController()
            storyVideoController.setStoryData(storyData)
        }

        //apply initial progress
        binding.layoutStoryProgress.buildIndicators(storyData)

        //update progress if needed
        storyVideoController.progress?.let {
            binding.layoutStoryProgress.updateProgress(it)
        }
    }

    override fun onNext() {
        storyVideoController.next()
    }

    override fun onPausePlayback() {
        storyVideoController.pause()
    }

    override fun onResume2() {
        storyVideoController.play()
    }

    override fun onPrevious() {
        storyVideoController.previous()
    }

    override fun onRestart() {
        storyVideoController.reset()
    }

    /**
     * Requires the deep link to resolve and the parent to be a StoriesPagerAdapterFragment; the
     * result goes to the bus first, then to the parent's callback, then the screen closes.
     */
    private fun onCloseClicked(view: View) {
        //deeplink event
        val deepLinkResult: DeepLinkResult =
            LyrebirdDeepLink.getInstance().resolveDeepLink(currentItemId)!!
        DeepLinkResultBus.postDeepLinkResult(deepLinkResult)

        //callback
        (this.parentFragment as StoriesPagerAdapterFragment).getDeepLinkResultCallback()
            ?.invoke(deepLinkResult)

        //close
        activity?.onBackPressed()
    }
}
