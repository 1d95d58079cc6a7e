/*
 * Keeps its own copy of the items and rebinds every row on each setItems. A row click turns the
 * holder's current adapter position into a MirrorPreviewItemViewState for the onItemClicked
 * callback.
 */
package com.elvalia.imagemirrorlib.ui.mirrorlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import binding.ItemMirrorBinding
import res.R

class MirrorListAdapter : RecyclerView.Adapter<MirrorListAdapter.MirrorItemViewHolder>() {

    private val items = ArrayList<MirrorItemViewState>()

    var onItemClicked: ((MirrorPreviewItemViewState) -> Unit)? = null

    fun setItems(items: List<MirrorItemViewState>) {
        this.items.clear()
        this.items.addAll(items)
        // Every row is redrawn, because no diff of the old and new items is made.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MirrorItemViewHolder =
        MirrorItemViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_mirror, parent, false)
        )

    override fun onBindViewHolder(holder: MirrorItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class MirrorItemViewHolder(private val binding: ItemMirrorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the row is being removed or is not
                // yet bound, so such clicks are dropped instead of indexing items with -1.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClicked?.invoke(MirrorPreviewItemViewState(position, items[position]))
                }
            }
        }

        fun bind(itemViewState: MirrorItemViewState) {
            binding.setItemModel(itemViewState)
            binding.executePendingBindings()
        }
    }
}
