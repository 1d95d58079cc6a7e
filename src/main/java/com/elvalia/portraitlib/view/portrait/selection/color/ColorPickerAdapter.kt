/*
 * Shows colour options in a RecyclerView and reports taps on options that can be picked. setItems
 * copies the given states into the adapter's own list and redraws every row. Each holder gets the
 * adapter's current onItemClickListener when it is created, so a listener assigned later does not
 * reach holders that already exist. A tap on an option that cannot be picked shows a short toast
 * instead of calling the listener.
 */
package com.elvalia.portraitlib.view.portrait.selection.color

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import bindingutil.BindingInflater
import com.elvalia.portraitlib.LayoutResources
import com.elvalia.portraitlib.PortraitLibStrings
import app.portrait.databinding.ColorSelectionBinding

class ColorPickerAdapter : RecyclerView.Adapter<ColorPickerAdapter.ColorPickerViewHolder>() {

    private val items = ArrayList<ColorPickerItemViewState>()
    var onItemClickListener: ((ColorPickerItemViewState) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorPickerViewHolder {
        // The listener is read now and kept by the holder, not looked up again on each click.
        return ColorPickerViewHolder.FACTORY.create(parent, onItemClickListener)
    }

    override fun onBindViewHolder(holder: ColorPickerViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(itemViewStateList: List<ColorPickerItemViewState>) {
        // Clearing and then copying means the adapter keeps no reference to the caller's list,
        // though the state objects inside it are shared.
        items.clear()
        items.addAll(itemViewStateList)
        notifyDataSetChanged()
    }

    class ColorPickerViewHolder(
        private val binding: ColorSelectionBinding,
        private val onClick: ((ColorPickerItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The click reads the model bound at tap time, so a recycled holder always reports the
            // item it currently shows.
            binding.root.setOnClickListener {
                if (binding.colorModel?.selectable == true) {
                    // The non-null assertion holds because the check above only passes when
                    // colorModel is not null.
                    onClick?.invoke(binding.colorModel!!)
                } else {
                    showCannotSelectToast()
                }
            }
        }

        fun bind(itemViewState: ColorPickerItemViewState) {
            binding.colorModel = itemViewState
            // Applies the new model at once, so the view shows this item's values before it is
            // drawn.
            binding.executePendingBindings()
        }

        fun showCannotSelectToast() {
            Toast.makeText(
                binding.root.context,
                PortraitLibStrings.can_not_select_color_drip,
                Toast.LENGTH_SHORT
            ).show()
        }


        class ViewHolderFactory {
            fun create(
                parent: ViewGroup,
                onClick: ((ColorPickerItemViewState) -> Unit)?
            ): ColorPickerViewHolder {
                val parentBinding = BindingInflater.inflate(
                    parent,
                    LayoutResources.item_portrait_color_picker
                )

                return ColorPickerViewHolder(
                    parentBinding as ColorSelectionBinding,
                    onClick
                )
            }
        }

        companion object {
            /**
             * One factory instance serves every adapter.
             */
            val FACTORY = ViewHolderFactory()
        }
    }
}
