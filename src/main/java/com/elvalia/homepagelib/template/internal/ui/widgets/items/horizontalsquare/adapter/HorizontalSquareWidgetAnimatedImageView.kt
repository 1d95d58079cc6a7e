/*
 * Shows one animated-image card in a horizontal list and loads its pictures in a coroutine tied to
 * the view's window attachment. bind stores the item, sets its background and starts a load that
 * shows the placeholder media first and then the main media. Attaching restarts the load and
 * detaching cancels it. Card clicks pass the current item to the listener given to
 * setItemClickListener.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.adapter

import android.animation.AnimatorInflater
import android.util.AttributeSet
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.homepage.binding.HorizontalAnimatedItemBinding
import com.elvalia.homepagelib.HomePageLibResources
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class HorizontalSquareWidgetAnimatedImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private var itemClickListener: ((item: HorizontalSquareState.HorizontalSquareItem) -> Unit)? =
        null

    private val binding: HorizontalAnimatedItemBinding =
        HorizontalAnimatedItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var state: HorizontalSquareState.HorizontalSquareItem.AnimatedImage? = null

    /**
     * Main.immediate lets loaded drawables be set on the main thread, and SupervisorJob keeps one
     * failed load from cancelling the scope for later loads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var loadJob: Job? = null

    init {
        //set press state animator
        binding.cardContent.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            HomePageLibResources.hpt_item_state_list_animator
        )
        //click listener
        binding.cardContent.setOnClickListener {
            // Before the first bind the state is null, so clicks are ignored.
            state?.let {
                itemClickListener?.invoke(it)
            }
        }
    }

    private fun startLoadingImages() {
        //cancel the job
        loadJob?.cancel()
        // Cancelling the previous job first stops an earlier item's load from overwriting this
        // item's image after a rebind.
        loadJob = scope.launch {
            // Both loads run in order in one coroutine, so the main media replaces the
            // placeholder, and a null result keeps whatever is already shown.
            state?.placeholderMediaState?.loadWithCoil(context)?.drawable?.let {
                binding.imageView.setImageDrawable(it)
            }

            state?.mediaState?.loadWithCoil(context)?.drawable?.let {
                binding.imageView.setImageDrawable(it)
            }
        }
    }

    private fun stopLoadingImages() {
        loadJob?.cancel()
        loadJob = null
    }

    fun bind(state: HorizontalSquareState.HorizontalSquareItem.AnimatedImage) {
        this.state = state

        binding.contentLayout.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                state.itemBackgroundColor
            )
        )

        // Clears the image left from a recycled item so it does not stay visible while the new
        // load runs.
        binding.imageView.setImageDrawable(null)
        startLoadingImages()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A detach cancels the job, so loading starts again here; with no state yet, the launched
        // job sets nothing.
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoadingImages()
    }

    fun setItemClickListener(itemClickListener: (item: HorizontalSquareState.HorizontalSquareItem) -> Unit) {
        this.itemClickListener = itemClickListener
    }
}
