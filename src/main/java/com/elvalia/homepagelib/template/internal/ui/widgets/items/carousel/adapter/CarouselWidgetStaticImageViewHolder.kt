/*
 * RecyclerView view holder for a static-image carousel card. create inflates the binding, and init
 * wires the press animator and the card and CTA click listeners exactly once. Each bind replaces
 * currentItem, which those listeners read only when a click happens. A reused holder therefore
 * reports the most recently bound item, and taps before any bind do nothing.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter

import android.animation.AnimatorInflater
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselWidgetData.Item
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselWidgetData.Item.StaticImage
import com.elvalia.homepagelib.template.internal.utils.extensions.loadBitmap
import com.elvalia.homepagelib.template.internal.utils.extensions.loadImage
import databinding.ItemCarouselStaticImageBinding
import text.TextValue

internal class CarouselWidgetStaticImageViewHolder(
    val binding: ItemCarouselStaticImageBinding,
    private var onItemClickListener: ((Item, String) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until bind runs. Both listeners look it up at click time rather than holding a
     * captured item.
     */
    private var currentItem: StaticImage? = null

    companion object Factory {
        fun create(
            container: ViewGroup,
            onItemClickListener: ((Item, String) -> Unit)?
        ): CarouselWidgetStaticImageViewHolder {
            // The view is inflated against the container but not attached, since RecyclerView
            // attaches it when laying out.
            return CarouselWidgetStaticImageViewHolder(
                ItemCarouselStaticImageBinding.inflate(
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

        // The string argument tells the callback which target was tapped: "card" for the whole
        // view and "cta" for the button.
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

    fun bind(item: StaticImage) {
        // Assigned first, so a click that lands while the images are still loading refers to this
        // item.
        currentItem = item

        // The placeholder bitmap is loaded first and then handed to the main image load.
        binding.root.loadBitmap(item.placeholderImage) { blurredBitmap ->
            binding.imageView.loadImage(item.image, blurredBitmap)
        }

        // Resource values are applied through setText as a resource and Raw values as text. Any
        // other TextValue subtype leaves the previous text untouched, and description and CTA text
        // follow the same pattern.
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

        // Applied on every bind, so the button always shows this item's background resource.
        binding.buttonCta.setBackgroundResource(item.ctaBackgroundRes)
    }
}
