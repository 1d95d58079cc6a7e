/*
 * A sliding bottom panel that inflates the background selection layout, sends its four icon clicks
 * to optional callbacks, and passes item lists, changes and selections to a SelectionItemRow under
 * the category tabs. onSizeChanged records the view height as the slide distance and parks a
 * slid-out view that far down. slideIn and slideOut animate translationY between the current
 * offset and 0 or that height, fading alpha on the way. slideState lets each slide start only from
 * the opposite state. Saturation calls go to adjustmentView and do nothing while it is null.
 */
package com.elvalia.segmentationuilib.views.background.selection

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.elvalia.segmentationuilib.R
import com.elvalia.segmentationuilib.ViewSlideState
import com.elvalia.segmentationuilib.views.background.adjustment.ImageBackgroundAdjustmentView
import com.elvalia.segmentationuilib.views.background.selection.pager.BackgroundCategoryPagerAdapter
import com.elvalia.segmentationuilib.views.main.SelectionItemAdapter
import com.elvalia.segmentationuilib.views.main.SelectionItemRow

import app.segmentation.databinding.BackgroundCategoryLayoutBinding

import app.segmentation.state.BackgroundCategoryPagerViewState
import backgrounditem.BackgroundItemViewConfiguration
import backgrounditem.BackgroundItemViewState
import backgrounditem.ImageItemModel

class ImageBackgroundSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr){

    /**
     * Created with no values; setFloatValues gives the start and end before each start. The
     * listener also stores the offset in currentTranslationY, so a slide reversed halfway resumes
     * from where the view stopped.
     */
    private val slideAnimator = ValueAnimator.ofFloat().apply {
        duration = 200
        addUpdateListener {
            val currentPositionY = it.animatedValue as Float
            currentTranslationY = currentPositionY
            translationY = currentPositionY
            // The cast binds before the division. With slideDistance 400, an offset of 100 gives
            // alpha 0.75, 400 gives 0 and 0 gives 1.
            alpha = 1f - it.animatedValue as Float / slideDistance
        }
    }

    private var categoryPagerAdapter: BackgroundCategoryPagerAdapter? = null
    /**
     * Inflated and attached to this view. It must be declared before itemRow, whose initializer
     * reads it.
     */
    private val binding =
        DataBindingUtil.inflate<BackgroundCategoryLayoutBinding>(LayoutInflater.from(context), R.layout.layout_background_selection, this, true)

    private var slideState = ViewSlideState.SLIDED_OUT

    /**
     * Stays 0 until the first size change, and slideIn and slideOut ignore calls until then.
     */
    private var slideDistance = 0f

    private var currentTranslationY = 0f

    var onAdjustmentClicked: (() -> Unit)? = null
    var onMaskEditClicked: (() -> Unit)? = null
    var onApplyClicked: (() -> Unit)? = null
    var onCancelClicked: (() -> Unit)? = null

    /**
     * The saturation slider of the background: its adjustment panel, which the controller sets.
     */
    internal var adjustmentView: ImageBackgroundAdjustmentView? = null

    // The item list set through setListViewState: one row of items under the category tabs.
    private val itemRow = SelectionItemRow<BackgroundItemViewState>(
        binding.root as RelativeLayout, binding.categoryTabs, binding.categoryPager.layoutParams.height
    ) {
        // Maps each view state to a row item. A null id becomes an empty string, and the pro flag
        // is true only for an ImageItemModel whose badge would be visible.
        SelectionItemAdapter.Item(
            it.backgroundItem.backgroundId.orEmpty(),
            (it as? ImageItemModel)?.getProBadgeVisibility(context) == View.VISIBLE,
            it.isSelected
        )
    }

    init {
        binding.adjustmentIcon.setOnClickListener { onAdjustmentClicked?.invoke() }
        binding.maskEditIcon.setOnClickListener { onMaskEditClicked?.invoke() }
        binding.applyIcon.setOnClickListener { onApplyClicked?.invoke() }
        binding.cancelIcon.setOnClickListener { onCancelClicked?.invoke() }
    }

    fun setItemListener(listener: (position: Int, viewState: BackgroundItemViewState) -> Unit) {
        itemRow.itemListener = listener
    }

    fun setItemViewConfiguration(itemViewConfiguration: BackgroundItemViewConfiguration) {
        itemRow.setItemWidth(itemViewConfiguration.itemWidth)
    }

    /**
     * Both lists come from categoryList in the same order, so index i pairs a category name with
     * its item count.
     */
    fun setListViewState(listViewState: BackgroundListViewState) {
        itemRow.setList(
            listViewState.itemList,
            listViewState.categoryList.map { it.categoryName },
            listViewState.categoryList.map { it.backgroundItemViewStateList.size }
        )
    }

    fun setChangeViewState(changeViewState: BackgroundChangeViewState) {
        itemRow.setChanged(changeViewState.itemList, changeViewState.changedIndex)
    }

    fun setSelectedItemViewState(selectedItemViewState: BackgroundSelectedItemViewState) {
        itemRow.setSelected(selectedItemViewState.itemList, selectedItemViewState.previousSelectedIndex, selectedItemViewState.selectedIndex)
    }

    fun setBackgroundSaturationProgressListener(listener: ((Float) -> Unit)?) {
        adjustmentView?.backgroundSaturationProgressListener = listener
    }

    /**
     * Moves the saturation slider to the given saturation (1 at its start, 0 at its end).
     */
    fun setSaturation(saturation: Float) {
        adjustmentView?.setSaturationProgress(saturation)
    }

    /**
     * Falls back to 1 when no adjustment view is set.
     */
    fun getCurrentBackgroundSaturation(): Float = adjustmentView?.getCurrentSaturation() ?: 1f

    fun setBackgroundAdjustIconVisibility(visible: Boolean) {
        // INVISIBLE, not GONE, keeps the holder's space in the layout.
        binding.adjustmentHolder.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setBackgroundCategoryViewState(
        childFragmentManager: FragmentManager,
        backgroundCategoryPagerViewState: BackgroundCategoryPagerViewState
    ) {
        // Each call builds a new adapter and replaces the pager's previous one.
        categoryPagerAdapter = BackgroundCategoryPagerAdapter(childFragmentManager).apply {
            binding.categoryPager.adapter = this
        }

        with(binding) {
            categoryTabs.setupWithViewPager(binding.categoryPager)
            categoryPagerAdapter!!.setCategoryItems(backgroundCategoryPagerViewState.backgroundCategoryPagerItemViewStateList)
            // -1 means no category is selected
            if (backgroundCategoryPagerViewState.initialPagerIndex == -1) {
                // Leaves the pager on its default page.
                return@with
            }
            // false jumps to the initial page without a scroll animation.
            categoryPager.setCurrentItem(
                backgroundCategoryPagerViewState.initialPagerIndex,
                false
            )
        }
    }

    fun slideIn() {
        // Before any layout the distance is unknown, so the call is dropped and slideState stays
        // as it was.
        if(slideDistance == 0f){
            return
        }
        if (slideState != ViewSlideState.SLIDED_OUT) {
            return
        }

        slideState = ViewSlideState.SLIDED_IN

        isClickable = true
        // Animates from the current offset, not from slideDistance, so a slide-out that is still
        // running reverses smoothly.
        slideAnimator.setFloatValues(currentTranslationY, 0f)
        slideAnimator.start()
    }

    fun slideOut() {
        if(slideDistance == 0f){
            return
        }
        if (slideState != ViewSlideState.SLIDED_IN) {
            return
        }

        slideState = ViewSlideState.SLIDED_OUT

        isClickable = true
        slideAnimator.setFloatValues(currentTranslationY, slideDistance)
        slideAnimator.start()
    }

    fun refreshCategories() {
        categoryPagerAdapter?.notifyDataSetChanged()
    }

    /**
     * Changes only the state and does not move the view. A later size change places the view off
     * its position only if the state is SLIDED_OUT.
     */
    fun setSlidedIn(slidedIn: Boolean) {
        slideState = when (slidedIn) {
            true -> {
                ViewSlideState.SLIDED_IN
            }
            false -> {
                ViewSlideState.SLIDED_OUT
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For example, with h = 300 a slid-out view sits 300 px down, fully below its laid-out
        // place.
        slideDistance = h.toFloat()

        if (slideState == ViewSlideState.SLIDED_OUT) {
            translationY = slideDistance
            currentTranslationY = slideDistance
        }
    }
}
