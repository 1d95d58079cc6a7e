package ui.drip

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.view.background.selection.BorderStyle
import com.elvalia.imagedriplib.view.background.selection.ItemViewConfiguration
import com.elvalia.imagedriplib.view.drip.driploader.DripResult
import com.elvalia.imagedriplib.view.drip.model.DripDataModel
import com.elvalia.rewardedandplusuilib.ad.RewardManager

/**
 * One drip cell of the drip list (item_drip_image_start/center/end, item_drip_none): the drip, its
 * load result, whether it is picked and how a picked cell is drawn. The first cell rounds its start
 * corners, the last its end corners; a loading drip shows its progress, a PRO drip its lock.
 */
data class SelectionItem(
    override val dripDataModel: DripDataModel,
    override var dripLoadResult: DripResult?,
    override var isSelected: Boolean,
    override val dripItemViewConfiguration: ItemViewConfiguration
) : DripItemViewState(dripDataModel, dripLoadResult, isSelected, dripItemViewConfiguration) {
    /**
     * Shown only while a load is in progress. No load result hides it.
     */
    val contentVisibility: Int
        get() = if (dripLoadResult?.isInProgress() == true) View.VISIBLE else View.GONE

    /** The load progress as "%NN". */
    val title: String
        get() = "%" + (dripLoadResult?.getProgress()?.toInt() ?: 0)

    val selectedColor: Int
        get() = dripItemViewConfiguration.strokeColor

    /** The lock of a PRO drip while the module's reward is not earned. */
    val imageVisibility: Int
        get() = if (dripDataModel.drip.premium == true && !RewardManager.isRewarded("imagedriplib")) View.VISIBLE else View.GONE

    /** The lock keeps its own icon (0: no colour image). */
    val imageColor: Int
        get() = 0

    val borderVisibility: Int
        get() = if (isSelected) View.VISIBLE else View.GONE

    val previewVisibility: Int
        get() = if (isSelected) View.VISIBLE else View.GONE

    /**
     * Passes no context, so createBorder leaves every corner square.
     */
    val borderDrawable: Drawable
        get() = createBorder(null)

    fun getCornerSize(context: Context): Float =
        context.resources.getDimension(dripItemViewConfiguration.cornerRadiusRes)

    fun isItemSelected(context: Context): Boolean = isSelected

    /**
     * Radii run in x,y pairs: top-left, top-right, bottom-right, bottom-left. In left-to-right
     * layouts this rounds the left corners, otherwise the right ones.
     */
    fun getShapeBorderDrawable(context: Context): Drawable =
        createBorder(if (isLeftToRight(context)) floatArrayOf(1f, 1f, 0f, 0f, 0f, 0f, 1f, 1f) else floatArrayOf(0f, 0f, 1f, 1f, 1f, 1f, 0f, 0f), context)

    /**
     * The mirror of getShapeBorderDrawable: right corners in left-to-right layouts, left corners
     * otherwise.
     */
    fun getAlternateShapeBorderDrawable(context: Context): Drawable =
        createBorder(if (isLeftToRight(context)) floatArrayOf(0f, 0f, 1f, 1f, 1f, 1f, 0f, 0f) else floatArrayOf(1f, 1f, 0f, 0f, 0f, 0f, 1f, 1f), context)

    /**
     * The direction comes from a resource integer, where 0 means left-to-right.
     */
    private fun isLeftToRight(context: Context): Boolean =
        context.resources.getInteger(R.integer.layoutDirectionRotation) == 0

    /** The picked cell's border; [corners] marks which radii take the corner size. */
    private fun createBorder(corners: FloatArray?, context: Context? = null): Drawable {
        // borderStyle must be BorderStyle.Border. Any other style throws ClassCastException here.
        val border = dripItemViewConfiguration.borderStyle as BorderStyle.Border
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setStroke(border.width, border.color)
            // Without both corners and context, only the stroke is set and the corners stay
            // square.
            if (corners != null && context != null) {
                val size = getCornerSize(context)
                // Each flag scales the corner size. For example, flag 1 with a 12px size gives a
                // 12px radius, and flag 0 gives a square corner.
                cornerRadii = FloatArray(8) { corners[it] * size }
            }
        }
    }
}
