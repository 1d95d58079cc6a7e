/*
 * Plays a module's items as a timed slideshow. A Handler loop ticks every 10 ms while playing, and
 * each item lasts just over 5000 ms. Each tick advances elapsedTime, moves to the next item when
 * time runs out and publishes the current item through LiveData. It also rewrites the shared
 * progress entries and passes them to the listener. setStoryData must come before play; pause and
 * reset cancel the loop, and next and previous restart it.
 */
package com.elvalia.homepagelib.stories.detail

import android.os.Handler
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class StoryVideoController {

    interface PlaybackListener {
        fun onNext()
        fun onPausePlayback()
        fun onPrevious()
        fun onRestart()
        fun onResume2()
    }

    /**
     * The no-argument Handler uses the Looper of the thread that builds the controller, so every
     * tick runs on that thread.
     */
    private val handler = Handler()
    private var storyData: StoryData.ModuleStory? = null
    /**
     * The listener receives this same object on every tick, mutated in place, not a fresh copy.
     */
    var progress: StoryDataProgress? = null
    var progressListener: ((StoryDataProgress) -> Unit)? = null
    var onEndReached: (() -> Unit)? = null
    var onStartReached: (() -> Unit)? = null
    var isPlaying: Boolean = false
        private set
    var currentIndex = 0
        private set
    var elapsedTime = 0L
        private set

    private val mutableCurrentItem = MutableLiveData<ModuleStoryItem?>(null)
    val currentItem: LiveData<ModuleStoryItem?> = mutableCurrentItem

    /**
     * A single runnable instance means that removing callbacks and posting again always leaves at
     * most one loop pending.
     */
    private val playerProgressRunnable = Runnable {
        onProgressTick()
    }

    private fun onProgressTick() {
        if (isPlaying) {

            // elapsedTime 0 means the item has just started, so it is published once before any
            // time is added.
            if (elapsedTime == 0L) { //initial call
                postCurrentItem()
            }

            // advances 10 ms per tick
            elapsedTime += 10L
            // Only strictly over 5000 counts: tick 500 reaches 5000 and stays, tick 501 reaches
            // 5010 and switches. On the last item the loop ends here without rescheduling.
            if (elapsedTime > DateUtils.SECOND_IN_MILLIS * 5 && !hasNext()) {
                onEndReached?.invoke()
                isPlaying = false
                return
            }

            if (elapsedTime > DateUtils.SECOND_IN_MILLIS * 5) {
                currentIndex++
                elapsedTime = 0L
                postCurrentItem()
            }

            notifyProgress()

            handler.postDelayed(playerProgressRunnable, 10L)
        }
    }

    fun hasNext(): Boolean {
        val size = storyData?.storyItemList?.size ?: 0

        // A missing or empty list never has a next item.
        if (size == 0) {
            return false
        }

        // size = 9 & index = 8
        return size - 1 != currentIndex
    }

    fun hasPrevious(): Boolean {
        return currentIndex > 0
    }

    fun pause() {
        isPlaying = false
        // Passing null drops every pending post on this handler, not just the progress runnable.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The published item and the progress entries keep their old values until a later tick runs.
     */
    fun reset() {
        isPlaying = false
        handler.removeCallbacksAndMessages(null)
        currentIndex = 0
        elapsedTime = 0L
    }

    fun next() {

        //security check -> list not null or it will crash
        if (storyData?.storyItemList.isNullOrEmpty()) {
            return
        }

        // next on the last item ends the module rather than doing nothing.
        if (!hasNext()) {
            onEndReached?.invoke()
            return
        }

        incrementIndex()

        handler.removeCallbacksAndMessages(null)
        // The posted tick does nothing while paused, so next or previous during a pause only moves
        // the index; the display catches up on play, when elapsedTime 0 republishes the item.
        handler.post(playerProgressRunnable)
    }

    fun previous() {

        //security check -> list not null or it will crash
        if (storyData?.storyItemList.isNullOrEmpty()) {
            return
        }

        if (!hasPrevious()) {
            onStartReached?.invoke()
            return
        }

        decrementIndex()

        handler.removeCallbacksAndMessages(null)
        handler.post(playerProgressRunnable)
    }

    private fun postCurrentItem() {

        //security check -> list not empty or it will crash
        if (storyData?.storyItemList?.isEmpty() == true) {
            return
        }

        val currentStoryItem = storyData!!.storyItemList[currentIndex]
        mutableCurrentItem.postValue(currentStoryItem)
    }

    fun play() {

        // Repeated play calls do not stack extra loops.
        if (isPlaying) {
            return
        }

        isPlaying = true
        handler.removeCallbacksAndMessages(null)
        handler.post(playerProgressRunnable)
    }

    fun setStoryData(storyData: StoryData.ModuleStory) {
        this.storyData = storyData
        // Progress is rebuilt so there is one entry per item of the new module.
        this.progress = StoryDataProgress.createProgress(storyData)
    }

    fun incrementIndex() {

        if (!hasNext()) {
            return
        }

        currentIndex++
        elapsedTime = 0L
    }

    fun decrementIndex() {

        if (!hasPrevious()) {
            return
        }

        currentIndex--
        elapsedTime = 0L
    }

    /**
     * Entries are updated before the listener runs, so it always sees the current state.
     */
    private fun notifyProgress() {
        progress?.let {
            updateProgressList(it, currentIndex, elapsedTime)
            progressListener?.invoke(it)
        }
    }

    private fun updateProgressList(
        storyDataProgress: StoryDataProgress,
        currentIndex: Int,
        currentTimeElapsed: Long
    ) {
        //0 => 0 -> 5000
        //1 => 0 -> 5000
        //2 => 0 -> 5000

        //currentIndex = 0
        //currentTimeElapsed = 1
        storyDataProgress
            .progressList
            .withIndex()
            .forEach { (index, itemProgress) ->

                if (index < currentIndex) {
                    itemProgress.reset()
                } else if (index == currentIndex) {
                    itemProgress.currentProgress = currentTimeElapsed
                } else {
                    itemProgress.currentProgress = 0L
                }
            }
    }
}
