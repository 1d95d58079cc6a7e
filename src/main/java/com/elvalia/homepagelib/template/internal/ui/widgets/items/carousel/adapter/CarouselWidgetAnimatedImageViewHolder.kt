/*
 * RecyclerView view holder for an animated-image carousel card. The factory inflates the binding,
 * and init installs the press animator and both click listeners once per holder. bind then swaps
 * in the item that those listeners read at click time, so a recycled holder always reports the
 * item it was bound to last. Clicks that arrive before the first bind are dropped because
 * currentItem is still null.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter

import android.animation.AnimatorInflater
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselWidgetData.Item
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselWidgetData.Item.AnimatedImage
import com.elvalia.homepagelib.template.internal.utils.extensions.loadBitmap
import com.elvalia.homepagelib.template.internal.utils.extensions.loadImage
import databinding.ItemCarouselAnimatedImageBinding
import text.TextValue

internal class CarouselWidgetAnimatedImageViewHolder(
    val binding: ItemCarouselAnimatedImageBinding,
    private var onItemClickListener: ((Item, String) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind. The listeners read this field instead of capturing an item, which
     * keeps them correct after the holder is recycled.
     */
    private var currentItem: AnimatedImage? = null

    companion object Factory {
        fun create(
            container: ViewGroup,
            onItemClickListener: ((Item, String) -> Unit)?
        ): CarouselWidgetAnimatedImageViewHolder {
            // The parent is passed only for layout params and is not attached, because
            // RecyclerView adds the view itself.
            return CarouselWidgetAnimatedImageViewHolder(
                ItemCarouselAnimatedImageBinding.inflate(
                    LayoutInflater.from(
                        container.context
                    ),
                    container,
                    false
                ),
                onItemClickListener
            )
        }
    }

    init {
        binding.cardView.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                binding.root.context,
                R.animator.hpt_item_state_list_animator
            )

        // A card tap reports the tag "card" and a CTA tap reports "cta", so one callback can tell
        // the two targets apart.
        binding.root.setOnClickListener {
            currentItem?.let { item ->
                onItemClickListener?.invoke(item, "card")
            }
        }

        binding.buttonCta.setOnClickListener {
            currentItem?.let { item ->
                onItemClickListener?.invoke(item, "cta")
            }
        }
    }

    fun bind(item: AnimatedImage) {
        // Set before the image loads start, so a click during loading already reports this item.
        currentItem = item

        // The placeholder bitmap is loaded first and then handed to the main image load.
        binding.root.loadBitmap(item.placeholderImage) { blurredBitmap ->
            binding.imageView.loadImage(item.image, blurredBitmap)
        }

        // A Resource value is passed to setText as a resource and a Raw value as text. A TextValue
        // of any other kind leaves the view's current text unchanged. The same rule applies to the
        // description and the CTA below.
        if (item.title is TextValue.Resource) {
            binding.textTitle.setText((item.title as TextValue.Resource).value)
        } else if (item.title is TextValue.Raw) {
            binding.textTitle.setText((item.title as TextValue.Raw).value)
        }

        if (item.description is TextValue.Resource) {
            binding.textDescription.setText((item.description as TextValue.Resource).value)
        } else if (item.description is TextValue.Raw) {
            binding.textDescription.setText((item.description as TextValue.Raw).value)
        }

        if (item.ctaText is TextValue.Resource) {
            binding.buttonCta.setText((item.ctaText as TextValue.Resource).value)
        } else if (item.ctaText is TextValue.Raw) {
            binding.buttonCta.setText((item.ctaText as TextValue.Raw).value)
        }

        // Set on every bind, so the button background always comes from the bound item.
        binding.buttonCta.setBackgroundResource(item.ctaBackgroundRes)
    }
}
