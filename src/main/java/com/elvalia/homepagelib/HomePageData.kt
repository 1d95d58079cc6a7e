package com.elvalia.homepagelib

import buttons.BottomButtonConfig
import buttons.DeepLinkHelper
import com.elvalia.homepagelib.stories.detail.StoryData

/**
 * One parsed home page config: the stories, the main buttons (a five, four or two button config),
 * the bottom bar buttons and the colour mode.
 */
data class HomePageData(
    val stories: List<StoryData.ModuleStory>,
    val mainButtons: DeepLinkHelper,
    val bottomButtons: BottomButtonConfig,
    val mode: Mode
)
