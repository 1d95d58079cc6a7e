/*
 * Displays a mixed list of ToggleState entries in a RecyclerView: ViewVisibility entries get the
 * "none" row layout and FilterItemViewState entries get the filter row layout. updateItems
 * replaces the whole backing list, then uses the event type to pick a notify call, so narrow
 * events rebind only the affected rows. Click callbacks are stored through the setters and handed
 * to each holder when onCreateViewHolder builds it. Each holder reads its bound item at click time
 * and uses that item's visible flag to choose which callback to invoke.
 */
package com.elvalia.imagefilterlib.ui.filter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.elvalia.imagefilterlib.R
import app.binding3.ImageItemBinding
import app.binding3.ImageOptionBinding
import app.image2.inflateBinding
import app.visibility.FilterItemViewState
import app.visibility.ToggleState
import app.visibility.ViewVisibility
import ng.FilterListUpdateEvent

class FilterAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Read only in onCreateViewHolder, so a holder keeps whichever listener was set when it was
     * created; replacing a listener later does not reach holders that already exist.
     */
    private var onFilterItemClick: ((FilterItemViewState) -> Unit)? = null
    private var onSelectedItemClick: ((FilterItemViewState) -> Unit)? = null
    private var onNoneItemClick: ((ViewVisibility) -> Unit)? = null

    /**
     * addAll stores references to the caller's elements, not copies, so changes the caller makes
     * to those objects appear here on the next rebind.
     */
    private val items: MutableList<ToggleState> = arrayListOf()

    /**
     * The list is swapped in full for every event, and only the notify call varies; for example,
     * SelectionChange(previous = 3, current = 5) rebinds rows 3 and 5 only. Any event type not
     * listed falls into the empty else branch and triggers no notify call.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(
        filterItemList: List<ToggleState>,
        filterListUpdateEvent: FilterListUpdateEvent = FilterListUpdateEvent.Default
    ) {
        items.clear()
        items.addAll(filterItemList)

        when (filterListUpdateEvent) {
            FilterListUpdateEvent.Default -> notifyDataSetChanged()
            is FilterListUpdateEvent.SelectionChange -> {
                notifyItemChanged(filterListUpdateEvent.previous)
                notifyItemChanged(filterListUpdateEvent.current)
            }

            is FilterListUpdateEvent.ItemRefresh -> {
                notifyItemChanged(filterListUpdateEvent.index)
            }
            is FilterListUpdateEvent.ModelUpdate -> {
                notifyItemChanged(filterListUpdateEvent.index)
            }
            is FilterListUpdateEvent.ValueUpdate -> {
                notifyItemChanged(filterListUpdateEvent.index)
            }
            is FilterListUpdateEvent.FilteredBitmapLoaded -> {
                notifyItemChanged(filterListUpdateEvent.index)
            }

            else -> {}
        }
    }

    /**
     * Takes effect only for holders created after this call.
     */
    fun setOnFilterItemClickListener(listener: ((FilterItemViewState) -> Unit)?) {
        this.onFilterItemClick = listener
    }

    fun setOnSelectedItemClickListener(listener: ((FilterItemViewState) -> Unit)?) {
        this.onSelectedItemClick = listener
    }

    fun setOnNoneItemClickListener(listener: ((ViewVisibility) -> Unit)?) {
        this.onNoneItemClick = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 1 marks a filter row and 0 the "none" row; onCreateViewHolder decodes these same codes. Any
     * other ToggleState subtype throws IllegalStateException through error().
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is FilterItemViewState -> {
                1
            }
            items[position] is ViewVisibility -> {
                0
            }
            else -> error("Can not handle this type in filter list")
        }
    }

    /**
     * The casts rely on the pairing set up by getItemViewType and onCreateViewHolder: a
     * FilterItemViewHolder is only created for view type 1, which is only returned for a
     * FilterItemViewState.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is FilterItemViewHolder -> {
                holder.bind(items[position] as FilterItemViewState)
            }
            is FilterNoneViewHolder -> {
                holder.bind(items[position] as ViewVisibility)
            }
        }
    }

    /**
     * viewType comes from getItemViewType, so only 0 or 1 are expected; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            1 -> FilterItemViewHolder.Companion.create(
                parent,
                onFilterItemClick,
                onSelectedItemClick
            )
            0 -> FilterNoneViewHolder.Companion.create(parent, onNoneItemClick)
            else -> error("Can not handle this type in filter list")
        }
    }

    class FilterItemViewHolder(
        private val binding: ImageItemBinding,
        private val onItemClick: ((FilterItemViewState) -> Unit)?,
        private val onSelectedClick: ((FilterItemViewState) -> Unit)?
    ) : ViewHolder(binding.root) {
        /**
         * Registered once per holder. The click reads binding.item, so it acts on whichever item
         * was bound last, not the item that was bound at creation.
         */
        init {
            binding.root.setOnClickListener(this::onClick)
        }

        /**
         * visible false goes to onItemClick and visible true goes to onSelectedClick. The !!
         * throws if the row is clicked before bind has set an item.
         */
        fun onClick(view: View) {
            if (binding.item?.visible!!.not()) {
                onItemClick?.invoke(binding.item!!)
            } else {
                onSelectedClick?.invoke(binding.item!!)
            }
        }

        /**
         * executePendingBindings applies the new item right away instead of on the next frame, so
         * a recycled row does not briefly show the previous item.
         */
        fun bind(filterItemViewState: FilterItemViewState) {
            binding.item = filterItemViewState
            binding.executePendingBindings()
        }

        companion object {
            fun create(
                parent: ViewGroup,
                onItemClick: ((FilterItemViewState) -> Unit)?,
                onSelectedClick: ((FilterItemViewState) -> Unit)?
            ): FilterItemViewHolder {
                // The cast throws ClassCastException if the layout inflates to a binding type
                // other than ImageItemBinding.
                val binding = parent.inflateBinding(
                    R.layout.item_filter_list
                ) as ImageItemBinding
                return FilterItemViewHolder(binding, onItemClick, onSelectedClick)
            }
        }
    }

    class FilterNoneViewHolder(
        private val binding: ImageOptionBinding,
        private val onNoneClick: ((ViewVisibility) -> Unit)?
    ) : ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(this::onClick)
        }

        /**
         * Passes the ViewVisibility that was bound last; the !! throws if the row is clicked
         * before bind.
         */
        fun onClick(view: View) {
            onNoneClick?.invoke(binding.option!!)
        }

        fun bind(viewState: ViewVisibility) {
            binding.option = viewState
            binding.executePendingBindings()
        }

        companion object {
            fun create(
                parent: ViewGroup,
                onNoneClick: ((ViewVisibility) -> Unit)?
            ): FilterNoneViewHolder {
                val binding = parent.inflateBinding(
                    R.layout.item_filter_list_none
                ) as ImageOptionBinding
                return FilterNoneViewHolder(binding, onNoneClick)
            }
        }
    }
}
