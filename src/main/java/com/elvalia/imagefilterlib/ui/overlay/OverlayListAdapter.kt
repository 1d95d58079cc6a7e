/*
 * Shows a list of overlay rows in a RecyclerView, where each row is either a "none" entry or a
 * filter entry, each with its own data-binding layout. Callers push a whole new list through
 * updateItems along with a PickerState event, and that event decides whether every row is redrawn
 * or only the positions it carries. Taps reach the caller through the three callback properties.
 * These callbacks are copied into each view holder when it is created, so they have to be set
 * before the RecyclerView first asks for rows.
 */
package com.elvalia.imagefilterlib.ui.overlay

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.imagefilterlib.R
import com.elvalia.imagefilterlib.ui.overlay.viewstate.BaseOverlayItemViewState
import com.elvalia.imagefilterlib.ui.overlay.viewstate.OverlayItemNoneViewState
import com.elvalia.imagefilterlib.ui.overlay.viewstate.OverlayItemViewState
import app.binding3.AbstractImageOverlayBinding
import app.binding3.ImageEffectBinding
import app.pickerstate.PickerState
import app.image2.inflateBinding

class OverlayListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These view type ids link getItemViewType to onCreateViewHolder, so the two methods must
         * use the same mapping.
         */
        private const val ITEM_TYPE_EMPTY = 0
        private const val ITEM_TYPE_FILTER = 1
    }

    /**
     * The adapter owns this list and only updateItems changes it, by replacing all of its
     * contents. Bound rows keep pointing at the same view-state objects.
     */
    private val items = arrayListOf<BaseOverlayItemViewState>()

    /**
     * Each holder copies these values when onCreateViewHolder builds it. Changing a property later
     * only affects holders built after the change.
     */
    var onItemClick: ((overlayItem: OverlayItemViewState) -> Unit)? = null
    var onSelectedItemClick: ((overlayItem: OverlayItemViewState) -> Unit)? = null
    var onNoneClick: ((overlayItem: OverlayItemNoneViewState) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(overlayItemList: List<BaseOverlayItemViewState>, overlayListUpdateEvent: PickerState = PickerState.Idle) {
        items.clear()
        items.addAll(overlayItemList)

        // Idle redraws every row. Every other handled event redraws only the positions it carries.
        // A Paged event carries two positions, such as the previously picked row and the newly
        // picked one, and both get redrawn. Event types not listed here replace the data without
        // notifying the RecyclerView.
        if (overlayListUpdateEvent == PickerState.Idle) {
            notifyDataSetChanged()
        } else if (overlayListUpdateEvent is PickerState.Paged) {
            notifyItemChanged(overlayListUpdateEvent.first)
            notifyItemChanged(overlayListUpdateEvent.count)
        } else if (overlayListUpdateEvent is PickerState.Focused) {
            notifyItemChanged(overlayListUpdateEvent.index)
        } else if (overlayListUpdateEvent is PickerState.Selected) {
            notifyItemChanged(overlayListUpdateEvent.index)
        } else if (overlayListUpdateEvent is PickerState.Windowed) {
            notifyItemChanged(overlayListUpdateEvent.visible)
        } else if (overlayListUpdateEvent is PickerState.Scrolled) {
            notifyItemChanged(overlayListUpdateEvent.index)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes from the runtime class of the item. Any other
        // BaseOverlayItemViewState subclass fails here, before a holder is ever created.
        return when (items[position]) {
            is OverlayItemViewState -> ITEM_TYPE_FILTER
            is OverlayItemNoneViewState -> ITEM_TYPE_EMPTY
            else -> throw IllegalStateException(
                "Can not handle this type in overlay list"
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts are safe only because the holder class was picked from the same item's view
        // type in getItemViewType.
        if (holder is OverlayItemViewHolder) {
            holder.bind(items[position] as OverlayItemViewState)
        } else if (holder is NoneItemViewHolder) {
            holder.bind(items[position] as OverlayItemNoneViewState)
        }
    }

    /**
     * Each branch passes the current callback properties into the new holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_EMPTY -> {
                NoneItemViewHolder.create(parent, onNoneClick)
            }
            ITEM_TYPE_FILTER -> {
                OverlayItemViewHolder.create(parent, onItemClick, onSelectedItemClick)
            }
            else -> throw IllegalStateException(
                "Can not handle this type in overlay list"
            )
        }
    }

    private class NoneItemViewHolder(
        private val binding: AbstractImageOverlayBinding,
        private val onClick: ((overlayItem: OverlayItemNoneViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is attached once per holder and reads binding.model when the tap happens,
         * so it always reports the item bound most recently. A tap before the first bind fails on
         * the non-null assertion.
         */
        init {
            binding.root.setOnClickListener {
                onClick?.invoke(binding.model!!)
            }
        }

        fun bind(
            viewState: OverlayItemNoneViewState
        ) {
            binding.model = viewState
            binding.executePendingBindings()
        }

        companion object {
            fun create(
                parent: ViewGroup,
                onClick: ((overlayItem: OverlayItemNoneViewState) -> Unit)?
            ): NoneItemViewHolder {
                return NoneItemViewHolder(
                    parent.inflateBinding(
                        R.layout.item_overlay_list_none
                    ),
                    onClick = onClick
                )
            }
        }
    }

    private class OverlayItemViewHolder(
        private val binding: ImageEffectBinding,
        private val onClick: ((overlayItem: OverlayItemViewState) -> Unit)?,
        private val onSelectedClick: ((overlayItem: OverlayItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The row's isSelected flag is read at tap time to route the tap. An unselected row
            // goes to onClick and a selected row goes to onSelectedClick, so tapping the same row
            // twice can reach two different callbacks.
            binding.root.setOnClickListener {
                if (!binding.effect?.isSelected!!) {
                    onClick?.invoke(binding.effect!!)
                } else {
                    onSelectedClick?.invoke(binding.effect!!)
                }
            }
        }

        fun bind(
            overlayItemViewState: OverlayItemViewState
        ) {
            binding.effect = overlayItemViewState
            binding.executePendingBindings()
        }

        companion object {
            fun create(
                parent: ViewGroup,
                onClick: ((overlayItem: OverlayItemViewState) -> Unit)?,
                onSelectedClicked: ((overlayItem: OverlayItemViewState) -> Unit)?
            ): OverlayItemViewHolder {
                return OverlayItemViewHolder(
                    parent.inflateBinding(
                        R.layout.item_overlay_list
                    ),
                    onClick = onClick,
                    onSelectedClicked
                )
            }
        }
    }
}
