/*
 * Shows font market entries in a RecyclerView. setItems replaces the backing list and redraws
 * every row, onBindViewHolder passes each position's view state to a holder, and the holder writes
 * it into a data-bound layout. The two click callbacks are read only when a holder is created, so
 * they must be assigned before the list creates holders; holders made earlier keep the old values.
 * Row taps and action-button taps each forward the view state currently bound to the tapped
 * holder.
 */
package net.elvalia.marketlibrary.ui.list.fonts

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.elvalia.marketlibrary.R

import marketbindings.ItemFontsBinding

import app.ui.binding.inflateBinding

class FontsMarketAdapter : RecyclerView.Adapter<FontsMarketAdapter.FontItemViewHolder>() {

  /**
   * Backing list for getItemCount and onBindViewHolder; change it through setItems so the
   * RecyclerView is told to redraw.
   */
  val items = ArrayList<FontsMarketItemViewState>()

  var onItemClickListener: ((FontsMarketItemViewState) -> Unit)? = null
  var onActionClickListener: ((FontsMarketItemViewState) -> Unit)? = null

  override fun onBindViewHolder(holder: FontItemViewHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontItemViewHolder {
    return FontItemViewHolder.create(parent, onItemClickListener, onActionClickListener)
  }

  override fun getItemCount() = items.size

  /**
   * Replaces the whole list and redraws every row without per-item diffing; an empty input leaves
   * an empty list.
   */
  @SuppressLint("NotifyDataSetChanged")
  fun setItems(itemViewStateList: List<FontsMarketItemViewState>) {
    items.clear()
    items.addAll(itemViewStateList)
    notifyDataSetChanged()
  }

  /**
   * ViewHolder class for [ItemFontsBinding].
   */
  class FontItemViewHolder(
      private val binding: ItemFontsBinding,
      private val onItemClickListener: ((FontsMarketItemViewState) -> Unit)?,
      private val onActionClickListener: ((FontsMarketItemViewState) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {

    companion object FontItemViewHolderFactory {
      fun create(parent: ViewGroup,
                 onItemClickListener: ((FontsMarketItemViewState) -> Unit)?,
                 onActionClickListener: ((FontsMarketItemViewState) -> Unit)?): FontItemViewHolder {
        val binding = parent.inflateBinding<ItemFontsBinding>(R.layout.item_fonts)
        return FontItemViewHolder(binding, onItemClickListener, onActionClickListener)
      }
    }

    /**
     * Listeners are attached once per holder, but each tap reads binding.viewState at tap time, so
     * a recycled holder reports the item it shows now.
     */
    init {
      binding.fontItemLayout.setOnClickListener {
        onItemClick(this, it)
      }
      binding.actionButton.setOnClickListener {
        onActionClick(this, it)
      }
    }

    fun onItemClick(holder: FontItemViewHolder, view: View) {
      // Requires bind to have run first, because the forced unwrap throws when no view state is
      // set.
      onItemClickListener?.invoke(holder.binding.viewState!!)
    }

    fun onActionClick(holder: FontItemViewHolder, view: View) {
      onActionClickListener?.invoke(holder.binding.viewState!!)
    }

    fun bind(fontsMarketItemViewState: FontsMarketItemViewState) {
      binding.viewState = fontsMarketItemViewState
      // Applies the new state immediately rather than on the next frame, so the row already shows
      // the new item when RecyclerView measures it.
      binding.executePendingBindings()
    }
  }
}
