/*
 * A bottom bar that combines a tab layout with the crop and effect sliding panels. Selecting or
 * reselecting a tab whose tag is an Action slides the matching panel, then reports the Action to
 * the action listener. Taps inside the panels travel through their callbacks to the detail
 * listeners set by the setters. Toggling one panel always asks the other to slide out.
 */
package com.elvalia.photoeditorlib.main.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.databinding.PhotoEditorTabBinding
import com.elvalia.photoeditorlib.R
import com.google.android.material.tabs.TabLayout
import com.elvalia.photoeditorlib.main.InitialViewState
import com.elvalia.photoeditorlib.main.action.Action
import com.elvalia.photoeditorlib.main.action.CropDetailAction
import com.elvalia.photoeditorlib.main.action.EffectDetailAction
import app.image2.inflateBindingAttached

class MainBottomView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    private val binding = inflateBindingAttached<PhotoEditorTabBinding>(
        R.layout.view_main_bottom,
        true
    )

    /**
     * The listeners are read at event time, so a setter called after init still takes effect;
     * until it is set, events are ignored.
     */
    private var actionListener: ((Action) -> Unit)? = null
    private var cropDetailListener: ((CropDetailAction) -> Unit)? = null
    private var effectDetailListener: ((EffectDetailAction) -> Unit)? = null

    init {
        setupTabListener()

        // The lambda parameter named binding is the CropDetailAction being forwarded.
        binding.cropControllerView.onCropControllerChildClicked = { binding ->
            cropDetailListener?.invoke(binding)
        }

        binding.effectControllerView.onEffectControllerChildClicked = { binding ->
            effectDetailListener?.invoke(binding)
        }
    }

    // Closes whichever controller is currently slid in
    fun closeOpenedController() {
        // Crop is checked first, so if both panels were in, only the crop panel closes.
        if (binding.cropControllerView.isSlidedIn()) {
            binding.cropControllerView.toggleSlide()
        } else if (binding.effectControllerView.isSlidedIn()) {
            binding.effectControllerView.toggleSlide()
        }
    }

    private fun setupTabListener() {
        binding.editorTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab, or a tab whose tag is not an Action, is ignored.
                val mainAction = tab?.tag
                if (mainAction is Action) {
                    selectAction(mainAction)
                    // The panel is slid before the listener is told, so the listener can already
                    // see the new state through isAnyControllerOpened.
                    actionListener?.invoke(mainAction)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // A repeat tap on the active tab arrives only here; handling it the same way lets that
            // tap close the panel it opened.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                val mainAction = tab?.tag
                if (mainAction is Action) {
                    selectAction(mainAction)
                    actionListener?.invoke(mainAction)
                }
            }
        })
    }

    fun isAnyControllerOpened(): Boolean {
        return binding.cropControllerView.isSlidedIn() || binding.effectControllerView.isSlidedIn()
    }

    private fun selectAction(action: Action) {
        when (action) {
            Action.SHOW_CROP_CONTROLLER -> {
                // Example: with effect shown, choosing crop toggles crop in and slides effect out;
                // choosing crop again toggles crop back out.
                binding.cropControllerView.toggleSlide()
                binding.effectControllerView.slideOut()
            }
            Action.SHOW_EFFECT_CONTROLLER -> {
                binding.effectControllerView.toggleSlide()
                binding.cropControllerView.slideOut()
            }
            else -> {
                // Any other action hides both panels.
                binding.cropControllerView.slideOut()
                binding.effectControllerView.slideOut()
            }
        }
    }

    fun setInitialViewState(initialViewState: InitialViewState) {
        // Passes the state to the layout binding as its tabState variable.
        binding.tabState = initialViewState
    }

    fun setOnActionSelected(onActionSelected: (Action) -> Unit) {
        // Replaces any earlier listener; only one is kept.
        actionListener = onActionSelected
    }

    fun setOnCropDetailActionSelected(onCropDetailActionSelected: (CropDetailAction) -> Unit) {
        cropDetailListener = onCropDetailActionSelected
    }

    fun setOnEffectDetailActionSelected(onEffectDetailActionSelected: (EffectDetailAction) -> Unit) {
        effectDetailListener = onEffectDetailActionSelected
    }
}
