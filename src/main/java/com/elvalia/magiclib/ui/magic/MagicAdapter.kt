/*
 * Shows a mixed list of none and magic items in a RecyclerView, each kind with its own layout and
 * view holder. replaceItems fills the adapter's own list, getItemViewType picks a view type from
 * each item's class, onCreateViewHolder builds the matching holder and onBindViewHolder pushes the
 * item into its data binding. One click listener serves both kinds: each holder gets it when
 * created, and selectItemByStyleId calls it directly as if the matching row had been tapped.
 */
package com.elvalia.magiclib.ui.magic

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding4.CardItemBindingBase
import app.binding4.ToolItemBindingBase
import bindingutil.BindingInflater
import magiclib.R

class MagicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The listener is fixed at creation, so it is whatever the adapter held when this holder was
     * built.
     */
    class MagicItemViewHolder(
        private val binding: CardItemBindingBase,
        private val onClickListener: ((MagicItemViewState) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Clicks report the item last set by bind, read back from the binding rather than from
            // the adapter's list.
            binding.root.setOnClickListener { view: View? ->
                handleItemClick(
                    this,
                    view
                )
            }
        }

        fun bind(item: MagicItemViewState) {
            binding.setItem(item)
            // Applies the new item now rather than on a later frame, so the row is filled before
            // it is drawn.
            binding.executePendingBindings()
        }

        companion object {
            fun create(
                viewGroup: ViewGroup,
                onClickListener: ((MagicItemViewState) -> Unit)?
            ): MagicItemViewHolder {
                val binding = BindingInflater.inflate(viewGroup, R.layout.item_magic) as CardItemBindingBase
                return MagicItemViewHolder(binding, onClickListener)
            }

            private fun handleItemClick(holder: MagicItemViewHolder, view: View?) {
                if (holder.onClickListener != null) {
                    // item is set only by bind, so the !! expects bind to have run before any
                    // click; with a null listener a tap does nothing.
                    holder.onClickListener.invoke(holder.binding.item!!)
                }
            }
        }
    }

    class NoneItemViewHolder(
        private val binding: ToolItemBindingBase,
        private val onClickListener: ((NoneItemViewState) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { view: View? ->
                handleItemClick(
                    this,
                    view
                )
            }
        }

        fun bind(item: NoneItemViewState) {
            binding.setItem(item)
            binding.executePendingBindings()
        }

        companion object {
            fun create(
                viewGroup: ViewGroup,
                onClickListener: ((NoneItemViewState) -> Unit)?
            ): NoneItemViewHolder {
                val binding = BindingInflater.inflate(viewGroup, R.layout.item_none) as ToolItemBindingBase
                return NoneItemViewHolder(binding, onClickListener)
            }

            private fun handleItemClick(holder: NoneItemViewHolder, view: View?) {
                if (holder.onClickListener != null) {
                    holder.onClickListener.invoke(holder.binding.item!!)
                }
            }
        }
    }

    /**
     * Holders copy this in onCreateViewHolder, so set it before the list is shown; holders that
     * already exist keep the listener they got.
     */
    private var onItemClickListener: ((ItemViewState) -> Unit)? = null

    private val items = ArrayList<ItemViewState>()

    fun setOnItemClickListener(onItemClickListener: ((ItemViewState) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Only the first item with the given styleId is reported; with no match or no listener nothing
     * happens, and isSelected is not changed here.
     */
    fun selectItemByStyleId(styleId: String) {
        for (item in items) {
            if (item.styleId == styleId) {
                onItemClickListener?.invoke(item)
                break
            }
        }
    }

    /**
     * Copies the given list, so later changes to it don't reach the adapter; notifyDataSetChanged
     * then rebinds every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(magicItemViewStateList: List<ItemViewState>) {
        items.clear()
        items.addAll(magicItemViewStateList)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // For items [none, magic, magic], positions 0, 1 and 2 give types 0, 1 and 1. A new
        // ItemViewState subtype needs a branch here and in the two methods below.
        return when (items[position]) {
            is NoneItemViewState -> VIEW_TYPE_TOOL
            is MagicItemViewState -> VIEW_TYPE_MAGIC
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TOOL -> NoneItemViewHolder.create(parent, onItemClickListener)
            VIEW_TYPE_MAGIC -> MagicItemViewHolder.create(parent, onItemClickListener)
            else -> throw IllegalStateException("View type not found $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because the holder was made for the type getItemViewType derived from the
        // item at this position.
        when (holder) {
            is NoneItemViewHolder -> holder.bind(items[position] as NoneItemViewState)
            is MagicItemViewHolder -> holder.bind(items[position] as MagicItemViewState)
            else -> throw IllegalStateException("View holder type not found $holder")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object {
        private const val VIEW_TYPE_TOOL = 0
        private const val VIEW_TYPE_MAGIC = 1
    }
}
