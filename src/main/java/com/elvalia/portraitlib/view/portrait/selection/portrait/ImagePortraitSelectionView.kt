/*
 * Shows the portraits in a RecyclerView and reports taps on them. setPortraitSelectionState and
 * setSelectedItemViewState both replace the adapter's whole list; the latter also keeps the given
 * state and scrolls to its selected index. Each cell binds a preview model and then sets its image
 * from the app's assets for ASSET items, or through ImageLoader for REMOTE items. A tap passes the
 * cell's adapter position and its item state to the listener, if one is set.
 */
package com.elvalia.portraitlib.view.portrait.selection.portrait

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.portrait.databinding.ItemPreviewBinding
import app.portrait.databinding.PortraitListBinding
import app.portrait.state.PortraitItemState
import bindingutil.BindingInflater
import com.elvalia.portraitlib.R
import com.elvalia.portraitlib.view.main.model.Origin
import com.elvalia.portraitlib.view.portrait.PortraitSelectionState
import imageloader.ImageLoader
import item.PreviewItemViewState
import viewstate.PortraitItemViewState

/**
 * The portrait list: one cell per portrait (the first is "none"); a tap reports the cell and the
 * view model's selection moves the frame.
 */
class ImagePortraitSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated list becomes this FrameLayout's child.
     */
    private val binding: PortraitListBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.layout_portrait_list, this, true
    )
    private val adapter = PortraitAdapter()
    private var itemViewConfiguration: PortraitSelectionStyle? = null
    private var itemSelectedListener: ((Int, PortraitItemViewState) -> Unit)? = null

    /**
     * Null until setSelectedItemViewState is first called; only that method writes it.
     */
    var selectedItemViewState: PortraitItemState? = null
        private set

    init {
        binding.portraitList.adapter = adapter
    }

    fun setItemViewConfiguration(style: PortraitSelectionStyle) {
        itemViewConfiguration = style
    }

    fun setItemSelectedListener(listener: ((Int, PortraitItemViewState) -> Unit)?) {
        itemSelectedListener = listener
    }

    fun setPortraitSelectionState(state: PortraitSelectionState) {
        adapter.setItems(state.items)
    }

    fun setSelectedItemViewState(state: PortraitItemState) {
        selectedItemViewState = state
        adapter.setItems(state.portraitSelectionState.items)
        // A negative index is clamped, e.g. selectedIndex -1 scrolls to position 0.
        binding.portraitList.scrollToPosition(maxOf(state.selectedIndex, 0))
    }

    private inner class PortraitAdapter : RecyclerView.Adapter<PortraitViewHolder>() {
        private val items = ArrayList<PortraitItemViewState>()

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(list: List<PortraitItemViewState>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PortraitViewHolder(BindingInflater.inflate(parent, R.layout.item_portrait_preview) as ItemPreviewBinding)

        override fun onBindViewHolder(holder: PortraitViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount() = items.size
    }

    private inner class PortraitViewHolder(private val itemBinding: ItemPreviewBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(itemViewState: PortraitItemViewState) {
            val iconPath = itemViewState.data.portrait.iconPath
            itemBinding.setPreviewModel(PreviewItemViewState(iconPath, itemViewState.selected))
            itemBinding.executePendingBindings()
            // A recycled cell may still have a remote load pending for an earlier item; cancelling
            // it keeps that result from landing on this cell.
            ImageLoader.loader().cancelRequest(itemBinding.previewImage)
            // Asset icons are decoded synchronously on the calling thread; every other case first
            // clears the image to null, so no stale bitmap shows while a remote load runs or when
            // there is no icon.
            itemBinding.previewImage.setImageBitmap(
                if (iconPath != null && itemViewState.origin == Origin.ASSET) {
                    context.assets.open(iconPath).use { BitmapFactory.decodeStream(it) }
                } else null
            )
            if (iconPath != null && itemViewState.origin == Origin.REMOTE) {
                ImageLoader.loader().load(iconPath).into(itemBinding.previewImage)
            }
            itemBinding.root.setOnClickListener {
                // The position is read at click time, so it follows moves made since bind; it is
                // RecyclerView.NO_POSITION (-1) while the cell is being removed.
                itemSelectedListener?.invoke(bindingAdapterPosition, itemViewState)
            }
        }
    }
}
