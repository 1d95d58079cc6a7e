/*
 * Holds three feature views (static, before/after and animated) and shows only the one that
 * matches the runtime type of a FeatureWidget's state, hiding the other two. Clicks from all three
 * children are wired once in init and forwarded to one replaceable listener. Because of that,
 * setItemClickListener can be called before or after bind and does not need to re-register
 * anything on the children.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import binding.FeatureWidgetBinding
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureState
import app.image2.hide
import app.image2.show

internal class FeatureWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val binding: FeatureWidgetBinding
    /**
     * While this is null, clicks from the children are dropped.
     */
    private var itemClickListener: ((FeatureState) -> Unit)? = null

    init {
        binding = FeatureWidgetBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // Each lambda reads the field at click time, so a later setItemClickListener call takes
        // effect without rewiring the children.
        binding.staticImageView.setItemClickListener {
            itemClickListener?.invoke(it)
        }

        binding.beforeAfterImageView.setItemClickListener {
            itemClickListener?.invoke(it)
        }

        binding.animatedImageView.setItemClickListener {
            itemClickListener?.invoke(it)
        }
    }

    private fun bindAnimated(state: FeatureState.AnimatedImage) {
        // Hiding the other two views matters when a reused container switches state types;
        // otherwise the previous type's view would stay visible.
        binding.beforeAfterImageView.hide()
        binding.staticImageView.hide()
        binding.animatedImageView.show()

        binding.animatedImageView.render(state)
    }

    private fun bindBeforeAfter(state: FeatureState.BeforeAfterImage) {
        binding.staticImageView.hide()
        binding.animatedImageView.hide()
        binding.beforeAfterImageView.show()

        binding.beforeAfterImageView.bindState(state)
    }

    private fun bindStatic(state: FeatureState.StaticImage) {
        binding.beforeAfterImageView.hide()
        binding.animatedImageView.hide()
        binding.staticImageView.show()

        // The static view clears its old image and restarts its own image loading inside bind.
        binding.staticImageView.bind(state)
    }

    fun bind(widget: HomeWidget.FeatureWidget) {
        // Capturing the state as a val lets each branch smart-cast it to the matching subtype.
        when (val state = widget.state) {
            is FeatureState.AnimatedImage -> bindAnimated(state)
            is FeatureState.StaticImage -> bindStatic(state)
            is FeatureState.BeforeAfterImage -> bindBeforeAfter(state)
        }
    }

    fun setItemClickListener(itemClickListener: (FeatureState) -> Unit) {
        this.itemClickListener = itemClickListener
    }
}
