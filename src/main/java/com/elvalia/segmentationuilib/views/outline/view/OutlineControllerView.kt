/*
 * Holds a main view listing outlines and an edit view for one outline, plus a bottom slot that
 * swaps between the main panel's and the edit panel's button rows. It moves through three states
 * reported as OutlineViewType: NONE, MAIN and EDIT. toggleEditPanel steps forward from NONE to
 * MAIN or from MAIN to EDIT, and updateVisiblePanel steps back from EDIT to MAIN or from MAIN to
 * NONE. Deletions from the main view and edits from the draw controller inside the edit view are
 * both forwarded as OutlineDrawData to outlineViewDataChangedListener.
 */
package com.elvalia.segmentationuilib.views.outline.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.elvalia.segmentationuilib.views.outline.data.OutlineDataChangeType
import com.elvalia.segmentationuilib.views.outline.data.OutlineViewType
import com.elvalia.segmentationuilib.R
import com.elvalia.segmentationuilib.ui.outline.data.NoneDrawData
import com.elvalia.segmentationuilib.ui.outline.data.OutlineDrawData
import com.elvalia.segmentationuilib.databinding.OutlineEditPanelBinding
import com.elvalia.segmentationuilib.databinding.OutlineMainPanelBinding
import com.elvalia.segmentationuilib.databinding.ViewOutlineControllerBinding

class OutlineControllerView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleRes: Int = 0) :
    FrameLayout(context, attr, defStyleRes) {

    private val binding = DataBindingUtil.inflate<ViewOutlineControllerBinding>(
        LayoutInflater.from(context),
        R.layout.view_outline_controller,
        this,
        true
    )

    /**
     * Only contentContainer is attached to this view. The two panel containers are built once and
     * then added to or removed from it as the state changes.
     */
    private val contentContainer: FrameLayout = FrameLayout(context)
    private val mainPanelContainer: FrameLayout = FrameLayout(context)
    private val editPanelContainer: FrameLayout = FrameLayout(context)

    var currentOutlineViewTypeChangeListener: ((OutlineViewType) -> Unit)? = null
    var newPathRequestListener: (() -> Unit)? = null
    var outlineViewDataChangedListener: ((OutlineDrawData) -> Unit)? = null
    var onCancelClickedListener: (() -> Unit)? = null
    var onApplyClickedListener: (() -> Unit)? = null

    init {
        // The host is asked for a new path before the state advances.
        binding.outlineMainView.findViewById<FrameLayout>(R.id.holderAddOutline).setOnClickListener {
            newPathRequestListener?.invoke()
            toggleEditPanel()
        }

        // A deletion in the list is reported as DELETE with NoneDrawData, keyed by whatever id the
        // main view passes.
        binding.outlineMainView.onItemDeletedListener = {
            outlineViewDataChangedListener?.invoke(
                OutlineDrawData(
                    it,
                    OutlineDataChangeType.DELETE,
                    NoneDrawData
                )
            )
        }

        // Edit events are passed on unchanged; they already carry the draw controller's uniqueId.
        binding.outlineEditView.findViewById<OutlineDrawControllerView>(R.id.outlineDrawControllerView).outlineViewDataChangedListener = {
            outlineViewDataChangedListener?.invoke(it)
        }

        // Full width, wrapping its height and pinned to the bottom, so whichever button row is
        // shown sits along the bottom edge.
        addView(
            contentContainer,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
        )

        // Both panels are inflated into their own detached containers here; neither shows until a
        // state change adds its container to contentContainer.
        setupMainPanel()
        setupEditPanel()
    }

    private fun setupMainPanel() {
        val panel = OutlineMainPanelBinding.inflate(
            LayoutInflater.from(context),
            mainPanelContainer,
            true
        )

        panel.cancelButton.setOnClickListener { handleCancelOrDelete() }

        // The state steps back and reports its new type before onApplyClickedListener runs.
        panel.applyButton.setOnClickListener {
            updateVisiblePanel()
            onApplyClickedListener?.invoke()
        }
    }

    private fun setupEditPanel() {
        val panel = OutlineEditPanelBinding.inflate(
            LayoutInflater.from(context),
            editPanelContainer,
            true
        )

        panel.cancelButton.setOnClickListener { handleCancelOrDelete() }
        // Apply here only returns to MAIN, with no separate callback, since each edit was already
        // reported as it happened.
        panel.applyButton.setOnClickListener {
            updateVisiblePanel()
        }
    }

    // Cancelling while the edit view is shown discards the path being edited.
    fun handleCancelOrDelete(isOpeningKeyboard: Boolean = true) {
        // In edit mode the state returns to MAIN and then DELETE is reported for outlineEditView's
        // id; isOpeningKeyboard is not used on this branch.
        if (binding.outlineEditView.isSlidedIn()) {
            updateVisiblePanel()
            outlineViewDataChangedListener?.invoke(
                OutlineDrawData(
                    binding.outlineEditView.uniqueId,
                    OutlineDataChangeType.DELETE,
                    NoneDrawData
                )
            )
        } else {
            // Outside edit mode the flag reaches the main view's slideOut, and only then is the
            // host told of the cancel.
            updateVisiblePanel(isOpeningKeyboard)
            onCancelClickedListener?.invoke()
        }
    }

    fun toggleEditPanel() {
        // From NONE, the main view slides in and its button row is added without first clearing
        // the slot.
        if (!binding.outlineMainView.isSlidedIn()) {
            binding.outlineMainView.slideIn()
            currentOutlineViewTypeChangeListener?.invoke(OutlineViewType.MAIN)
            contentContainer.addView(mainPanelContainer)
        } else {
            currentOutlineViewTypeChangeListener?.invoke(OutlineViewType.EDIT)
            // The edit view slides in after the main view slides out, and the slot is cleared
            // before the edit panel's row goes in.
            binding.outlineMainView.slideOut(true)
            binding.outlineEditView.slideIn()
            contentContainer.removeAllViews()
            contentContainer.addView(editPanelContainer)
        }
    }

    fun updateVisiblePanel(isOpeningKeyboard: Boolean = true) {
        // The listener hears the new type before any view moves.
        if (binding.outlineEditView.isSlidedIn()) {
            currentOutlineViewTypeChangeListener?.invoke(OutlineViewType.MAIN)

            binding.outlineEditView.slideOut()
            binding.outlineMainView.slideIn()
            contentContainer.removeAllViews()
            contentContainer.addView(mainPanelContainer)
        } else {
            currentOutlineViewTypeChangeListener?.invoke(OutlineViewType.NONE)

            // Leaving MAIN empties the slot entirely, so no button row shows in NONE.
            binding.outlineMainView.slideOut(isOpeningKeyboard)
            contentContainer.removeAllViews()
        }
    }

    fun setOutlineViewDataList(outlineViewDataList: List<OutlineDrawData>) {
        binding.outlineMainView.setOutlineItems(outlineViewDataList)
    }

    fun setUniqueId(uniqueId: String) {
        // Sets the id that the draw controller stamps on every later edit event.
        binding.outlineEditView.findViewById<OutlineDrawControllerView>(R.id.outlineDrawControllerView).uniqueId = uniqueId
    }
}
