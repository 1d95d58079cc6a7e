/*
 * Turns one background thumbnail's load result, selection flag and item configuration into display
 * values: overlay visibilities, a progress label, a stroke width and color, and border drawables.
 * The overlay getters read the mutable backgroundLoadResult and isSelected on every access, so a
 * view that rebinds after either changes gets current values. The three drawable builders apply
 * the same stroke from the configuration's border style and differ only in which corners are
 * rounded. The left-to-right check from an integer resource decides whether the start or end side
 * is on the left.
 */
package com.elvalia.imagedriplib.view.background.selection

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.view.background.model.BackgroundDataModel
import com.elvalia.rewardedandplusuilib.ad.RewardManager

import com.elvalia.imagedriplib.view.background.backgroundloader.BackgroundLoadResult
import backgroundstate.BackgroundItem

data class ImageBackgroundItemViewState(
    override val backgroundDataModel: BackgroundDataModel,
    override var backgroundLoadResult: BackgroundLoadResult?,
    override var isSelected: Boolean,
    override val backgroundItemViewConfiguration: ItemViewConfiguration
) : BackgroundItem(backgroundDataModel, backgroundLoadResult, isSelected, backgroundItemViewConfiguration) {

    fun getStrokeWidth(context: Context): Float {
        // getDimension returns the resource scaled to pixels, so 2dp at density 3 gives 6f.
        return context.resources.getDimension(backgroundItemViewConfiguration.strokeWidthRes)
    }

    val strokeColor: Int
        get() {
            return backgroundItemViewConfiguration.strokeColor
        }

    val loadedVisibility: Int
        get() {
            // A null load result counts as not loaded, so the overlay stays GONE until a result
            // exists and its isIdle() returns true.
            val isLoadedResultOrNull = backgroundLoadResult?.isIdle() ?: false
            return if (isLoadedResultOrNull) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    val progressText: String
        get() {
            // toInt truncates, so progress 42.7 gives "%42". A null result or null progress is
            // interpolated as "%null".
            return "%" + (backgroundLoadResult?.getProgress()?.toInt())
        }

    val progressVisibility: Int
        get() {
            // Only remote results or the selected item may show progress, so an unselected asset
            // item stays GONE even while its result is in progress.
            val isVisibleResult = (backgroundLoadResult is BackgroundLoadResult.Remote
                    || isSelected)

            val inProgress = when {
                // Skips the in-progress check entirely when the item is neither remote nor
                // selected.
                !isVisibleResult -> false
                else -> backgroundLoadResult?.isInProgress() ?: false
            }

            return if (inProgress) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    val premiumVisibility: Int
        get() {
            // The badge needs both a false reward check for the "imagedriplib" key and an explicit
            // premium flag of true; a null flag counts as free.
            val isPremium = !RewardManager.isRewarded("imagedriplib") &&
                    backgroundDataModel.background.premium == true

            return if (isPremium) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    fun createStrokeDrawable(): Drawable {
        val configuration = backgroundItemViewConfiguration.borderStyle

        // Each new BorderStyle subtype needs its own branch here and in the two rounded builders
        // below.
        return when (configuration) {
            is BorderStyle.Border -> {
                GradientDrawable().apply {
                    setStroke(configuration.width, configuration.color)
                    shape = GradientDrawable.RECTANGLE
                    // The eight values are x/y radius pairs for the top-left, top-right,
                    // bottom-right and bottom-left corners; all zeros give square corners.
                    cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
                }
            }
        }
    }

    fun createEndRoundedDrawable(context: Context): Drawable {
        val configuration = backgroundItemViewConfiguration.borderStyle

        return when (configuration) {
            is BorderStyle.Border -> {
                GradientDrawable().apply {
                    setStroke(configuration.width, configuration.color)
                    shape = GradientDrawable.RECTANGLE

                    // With an 8dp radius at density 2, every rounded corner gets 16f on both axes.
                    val dimension = context.resources.getDimension(backgroundItemViewConfiguration.cornerRadiusRes)

                    // Left-to-right rounds the top-right and bottom-right corners, which form the
                    // end edge. Right-to-left rounds the left corners instead, so the rounding
                    // stays on the end side.
                    cornerRadii = if (isLeftToRight(context)) {
                        floatArrayOf(
                            0f,
                            0f,
                            dimension,
                            dimension,
                            dimension,
                            dimension,
                            0f,
                            0f
                        )
                    } else {
                        floatArrayOf(
                            dimension,
                            dimension,
                            0f,
                            0f,
                            0f,
                            0f,
                            dimension,
                            dimension
                        )
                    }
                }
            }
        }
    }

    fun createStartRoundedDrawable(context: Context): Drawable {
        val configuration = backgroundItemViewConfiguration.borderStyle

        return when (configuration) {
            is BorderStyle.Border -> {
                GradientDrawable().apply {
                    setStroke(configuration.width, configuration.color)
                    shape = GradientDrawable.RECTANGLE

                    val dimension = context.resources.getDimension(backgroundItemViewConfiguration.cornerRadiusRes)

                    // This mirrors createEndRoundedDrawable. Left-to-right rounds the top-left and
                    // bottom-left corners so the start edge is curved.
                    cornerRadii = if (isLeftToRight(context)) {
                        floatArrayOf(
                            dimension,
                            dimension,
                            0f,
                            0f,
                            0f,
                            0f,
                            dimension,
                            dimension
                        )
                    } else {
                        floatArrayOf(
                            0f,
                            0f,
                            dimension,
                            dimension,
                            dimension,
                            dimension,
                            0f,
                            0f
                        )
                    }
                }
            }
        }
    }

    fun isLeftToRight(context: Context): Boolean {
        // Direction comes from an integer resource rather than the view's layout direction: 0
        // means left-to-right and any other value right-to-left.
        return context.resources.getInteger(R.integer.layoutDirectionRotation) == 0
    }
}
