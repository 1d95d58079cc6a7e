package com.elvalia.homepagelib

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.buttons.FourButtonConfig
import app.buttons.FourButtonResources
import app.dialog.TwoButtonConfig
import app.dialog.TwoButtonState
import app.homepage.binding.HomePageBinding
import com.elvalia.deeplinklib.DeepLinks
import com.elvalia.deeplinklib.LyrebirdDeepLink
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.homepagelib.stories.StoryFeedAdapter
import com.elvalia.homepagelib.stories.StoryLauncher
import com.elvalia.homepagelib.stories.detail.StoryData
import com.elvalia.homepagelib.stories.detail.StoryItemListFactory
import fivebutton.FiveButtonConfig
import fivebutton.FiveButtonUi

/**
 * The old home page: shows a HomePageData through the view_home_page binding (main buttons, bottom
 * bar, mode colours) and hands the DeepLinkResult of a tapped button to the deep link listener.
 */
class HomePageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Attached to this FrameLayout at inflation, so no addView is needed.
     */
    private val binding: HomePageBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_home_page, this, true)

    private var deepLinkListener: ((DeepLinkResult) -> Unit)? = null

    /**
     * A tapped feed position indexes this list. It is replaced together with the feed items.
     */
    private var stories: List<StoryData.ModuleStory> = emptyList()

    // A tapped story opens the stories over the page (storyContainer); "try now" hands its link on.
    private val storyFeedAdapter = StoryFeedAdapter { position ->
        StoryLauncher.openStories(context, ViewIds.storyContainer, stories, position) { deepLinkListener?.invoke(it) }
    }

    init {
        binding.recyclerView.adapter = storyFeedAdapter
        // The PRO button hands on the paywall's link and the settings icon the settings screen's, as the other buttons do.
        binding.imageView1.opensDeepLink(DeepLinks.SUBSCRIPTION.uri)
        binding.imageView2.opensDeepLink(DeepLinks.APP_SETTINGS.uri)
    }

    fun setDeepLinkListener(listener: (DeepLinkResult) -> Unit) {
        deepLinkListener = listener
    }

    fun setHomePageConfig(homePageData: HomePageData) {
        val mainButtons = homePageData.mainButtons
        // Only the view state matching the type of mainButtons is non-null. Any other
        // DeepLinkHelper type leaves all three null, and no frame gets a listener.
        binding.setViewState(
            HomePageViewState(
                fiveButtonLayoutViewState = (mainButtons as? FiveButtonConfig)?.let { FiveButtonUi(it) },
                fourButtonLayoutViewState = (mainButtons as? FourButtonConfig)?.let { FourButtonResources(it) },
                twoButtonLayoutViewState = (mainButtons as? TwoButtonConfig)?.let { TwoButtonState(it) },
                bottomButtonConfig = homePageData.bottomButtons,
                mode = homePageData.mode
            )
        )
        // Binds now rather than on the next frame, so the views show this config immediately.
        binding.executePendingBindings()
        // Set together with the feed items so that a tapped position matches this list.
        stories = homePageData.stories
        storyFeedAdapter.setItems(StoryItemListFactory.createItems(homePageData.mode, homePageData.stories))
        // Each frame opens the button the binding draws in it.
        when (mainButtons) {
            is FiveButtonConfig -> with(binding.bannerItem) {
                // Frames are numbered by position, not by button: main goes into the third frame.
                thirdFrame.opensDeepLink(mainButtons.main.deeplink)
                secondFrame.opensDeepLink(mainButtons.one.deeplink)
                fifthFrame.opensDeepLink(mainButtons.two.deeplink)
                fourthFrame.opensDeepLink(mainButtons.three.deeplink)
                firstFrame.opensDeepLink(mainButtons.four.deeplink)
            }
            is FourButtonConfig -> binding.scrollContent?.run {
                secondFrame.opensDeepLink(mainButtons.one.deeplink)
                fourthFrame.opensDeepLink(mainButtons.two.deeplink)
                thirdFrame.opensDeepLink(mainButtons.three.deeplink)
                firstFrame.opensDeepLink(mainButtons.four.deeplink)
            }
            is TwoButtonConfig -> with(binding.contentBinding) {
                firstFrame.opensDeepLink(mainButtons.one.deeplink)
                secondFrame.opensDeepLink(mainButtons.two.deeplink)
            }
        }
        with(homePageData.bottomButtons) {
            // The bottom bar maps its buttons in reverse. A null button or URL makes the click do
            // nothing.
            binding.firstLayout.opensDeepLink(buttonFive?.deepLinkUrl)
            binding.secondLayout.opensDeepLink(buttonFour?.deepLinkUrl)
            binding.footerLayout.opensDeepLink(buttonOne?.deepLinkUrl)
            binding.fourthLayout.opensDeepLink(buttonThree?.deepLinkUrl)
            binding.fifthLayout.opensDeepLink(buttonTwo?.deepLinkUrl)
        }
    }

    /**
     * The PRO button is offered only to a user who is not pro.
     */
    fun setAppPro(isAppPro: Boolean) {
        binding.imageView1.visibility = if (isAppPro) View.GONE else View.VISIBLE
    }

    /**
     * The banner ad is shown only to a user who is not pro.
     */
    fun setBannerPage(isAppPro: Boolean) {
        binding.bannerAdView?.visibility = if (isAppPro) View.GONE else View.VISIBLE
    }

    /**
     * Replaces any earlier listener, so a new config rewires every button. A link that resolves to
     * null does nothing.
     */
    private fun View.opensDeepLink(deepLinkUrl: String?) {
        setOnClickListener {
            deepLinkUrl?.let { LyrebirdDeepLink.getInstance().resolveDeepLink(it) }
                ?.let { deepLinkListener?.invoke(it) }
        }
    }
}
