package com.elvalia.homepagelib

import buttons.BottomButtonsConfig
import buttons.DeepLinkHelper
import com.elvalia.homepagelib.stories.detail.StoryData

/**
 * One parsed home page config: the stories, the main buttons (a five, four or two button config),
 * the bottom bar buttons and the colour mode.
 */
data class HomePageData(
    val stories: List<StoryData.ModuleStory>,
    val mainButtons: DeepLinkHelper,
    val bottomButtons: BottomButtonsConfig,
    val mode: Mode
)
