/*
 * A selection screen built from an inflated tab layout above a recycler view. Spiral state is
 * pushed in through setSpiralViewState and onSelectedItemChanged and handed to the
 * SpiralItemAdapter. Category state rebuilds the tabs and a TabScrollAttacher that links them to
 * the list. Item clicks reported by the adapter fan out to every registered listener.
 */
package com.elvalia.imagespirallib.selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import com.iammert.tabscrollattacherlib.TabScrollAttacher
import com.elvalia.imagespirallib.CellListViewState
import com.elvalia.imagespirallib.model.CategoryDataInfo
import lib.image.spiral.CategoryViewState
import lib.image.spiral.R
import lib.image.spiral.SpiralViewState
import lib.image.spiral.databinding.LayoutSelectionBinding
import lib.image.spiral.event.SelectedItemChangedEvent
import lib.image.spiral.selection.ItemSelectedStyle
import lib.image.spiral.selection.ItemViewConfiguration
import lib.image.spiral.selection.ItemViewState
import lib.image.spiral.selection.SpiralItemAdapter
import java.util.Locale

class ImageSpiralSelectionView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Because the layout is attached to this LinearLayout, its views become children here. The
   * binding exposes the tab layout and the recycler view.
   */
  private val binding: LayoutSelectionBinding = DataBindingUtil.inflate(
      LayoutInflater.from(context),
      R.layout.layout_selection,
      this,
      true
  )

  /**
   * Stays null until the first setCategoryViewState call, and is replaced on each later call.
   */
  private var tabScrollAttacher: TabScrollAttacher? = null

  private val itemClickedListeners = ArrayList<((index: Int, itemViewState: ItemViewState) -> Unit)>()

  private val adapter: SpiralItemAdapter

  /**
   * Read once at construction, so a locale change while the view exists is not picked up.
   */
  private val languageCode: String = Locale.getDefault().language

  /**
   * Init also turns off change animations through a cast that throws if the recycler view's item
   * animator is null or is not a SimpleItemAnimator.
   */
  init {
    adapter =
        SpiralItemAdapter(
            ItemViewConfiguration(
                selectedStyle = ItemSelectedStyle.Stroke(ContextCompat.getColor(context, R.color.color_stroke))
            )
        )

    binding.spiralRecyclerView.adapter = adapter

    adapter.setItemClickListener(::notifyItemClicked)

    (binding.spiralRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
  }

  fun setItemViewConfiguration(itemViewConfiguration: ItemViewConfiguration) {
    adapter.setItemViewConfiguration(itemViewConfiguration)
  }

  /**
   * The photo's small cell that every item shows.
   */
  fun setCellListViewState(cellListViewState: CellListViewState) {
    adapter.setCellListViewState(cellListViewState)
  }

  fun addItemClickedListener(listener: ((index: Int, itemViewState: ItemViewState) -> Unit)) {
    // The contains check uses equals, so re-adding the same lambda instance is ignored. Two
    // distinct lambdas with the same body are both kept.
    if (itemClickedListeners.contains(listener).not()) {
      itemClickedListeners.add(listener)
    }
  }

  fun setCategoryViewState(categoryViewState: CategoryViewState) {
    // The tabs are rebuilt before the attacher is created, so the new attacher is built over the
    // new tab set.
    setCategories(categoryViewState.shapeDataWrapper().categoryItemList)

    // The old attacher is detached first, so two attachers never drive the same tab layout and
    // list.
    tabScrollAttacher?.detach()
    tabScrollAttacher = TabScrollAttacher(
        binding.spiralCategoriesTabLayout,
        binding.spiralRecyclerView,
        categoryViewState.shapeDataWrapper().categoryShapeIndexMap
    )
    tabScrollAttacher?.attach()
  }

  fun setSpiralViewState(spiralViewState: SpiralViewState) {
    adapter.setItemViewStateList(spiralViewState.itemViewStateList(), spiralViewState.updateState())
  }

  fun onSelectedItemChanged(selectedItemChangedEvent: SelectedItemChangedEvent) {
    val spiralViewState = selectedItemChangedEvent.spiralViewState()

    // When the event carries no spiral state, the adapter gets an empty list but still receives
    // both indices.
    val itemList = spiralViewState?.itemViewStateList() ?: mutableListOf()
    adapter.notifySelectedItemChanged(
        itemList,
        selectedItemChangedEvent.previousSelectedIndex(),
        selectedItemChangedEvent.selectedIndex()
    )
  }

  private fun notifyItemClicked(index: Int, itemViewState: ItemViewState) {
    // Listeners run in the order they were added.
    itemClickedListeners.forEach {
      it.invoke(index, itemViewState)
    }
  }

  //region Helper

  private fun setCategories(categoryItemList: List<CategoryDataInfo>) {
    binding.spiralCategoriesTabLayout.removeAllTabs()

    categoryItemList.forEach { categoryDataInfo ->
      var categoryName = categoryDataInfo.categoryName

      // Use the translated name matching the device language, if any
      val localList = categoryDataInfo.translate
      // Every match overwrites the name, so the last matching translation wins. For example, with
      // entries "en" and "de" on a "de" device, the "de" name is shown. With no match or a null
      // list, categoryName stays as is, even if it is null.
      localList?.forEach { translateModel ->
        if (translateModel.language() == languageCode) {
          categoryName = translateModel.translatedName()
        }
      }
      binding.spiralCategoriesTabLayout.newTab().apply {
        text = categoryName
      }.let {
        binding.spiralCategoriesTabLayout.addTab(it)
      }
    }
  }
  //endregion
}
