/*
 * Two story states, Active and Inactive, carrying no data.
 */
package com.elvalia.homepagelib.stories

sealed class StoryState {
    object Active : StoryState()
    object Inactive : StoryState()
}
