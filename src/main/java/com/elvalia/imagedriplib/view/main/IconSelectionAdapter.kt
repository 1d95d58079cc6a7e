package com.elvalia.imagedriplib.view.main

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvalia.imagedriplib.view.main.model.Origin

/**
 * The rows of the drip and background lists: each item's icon (an asset or a catalogue URL) in a
 * square cell, the picked one framed in the selection colour, a PRO one dimmed while locked.
 */
internal class IconSelectionAdapter(
    private val selectionColor: Int,
    private val onItemClicked: (Int) -> Unit
) : RecyclerView.Adapter<IconSelectionAdapter.Holder>() {

    class Item(val id: String?, val iconPath: String?, val origin: Origin, val isLocked: Boolean)

    private var items: List<Item> = emptyList()
    var selectedPosition = -1
        private set

    fun setItems(items: List<Item>, selectedPosition: Int) {
        this.items = items
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    fun select(position: Int) {
        val last = selectedPosition
        selectedPosition = position
        if (last != -1) notifyItemChanged(last)
        notifyItemChanged(position)
    }

    fun getItem(position: Int) = items[position]

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val size = (parent.resources.displayMetrics.density * 64).toInt()
        val imageView = AppCompatImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
            setPadding(4, 4, 4, 4)
        }
        return Holder(imageView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val imageView = holder.itemView as AppCompatImageView
        imageView.background = if (position == selectedPosition) {
            GradientDrawable().apply { setStroke(4, selectionColor) }
        } else {
            null
        }
        imageView.alpha = if (item.isLocked) 0.6f else 1f
        imageView.setOnClickListener { holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onItemClicked) }
        val path = item.iconPath
        if (path.isNullOrEmpty()) {
            imageView.setImageDrawable(null)
        } else {
            Glide.with(imageView)
                .load(if (item.origin == Origin.ASSET) "file:///android_asset/$path" else path)
                .into(imageView)
        }
    }

    class Holder(view: AppCompatImageView) : RecyclerView.ViewHolder(view)
}
