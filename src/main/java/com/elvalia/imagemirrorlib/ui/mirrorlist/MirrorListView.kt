/*
 * Builds items only once both the id range and a MirrorConfigViewState are known; setMirrorIds and
 * setViewState each rebuild the whole list and may come in either order. The built items are kept
 * here as well as in the adapter, so getItemViewState can map a mirror id to its position.
 */
package com.elvalia.imagemirrorlib.ui.mirrorlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import binding.MirrorPreviewsBinding
import com.elvalia.imagemirrorlib.ui.MirrorConfigViewState
import mirror.preset.MirrorPresets
import res.R

/**
 * A horizontal list of the mirrors whose ids it is given; the config's selected mirror is marked.
 */
class MirrorListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: MirrorPreviewsBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mirror_previews, this, true)

    private val mirrorListAdapter = MirrorListAdapter()

    private val mirrorPresets = MirrorPresets()

    /**
     * The range is empty until setMirrorIds, so a config on its own yields an empty list.
     */
    private var mirrorIds: IntRange = IntRange.EMPTY

    private var viewState: MirrorConfigViewState? = null

    private var items: List<MirrorItemViewState> = emptyList()

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = mirrorListAdapter
    }

    fun setMirrorIds(mirrorIds: IntRange) {
        this.mirrorIds = mirrorIds
        updateItems()
    }

    fun setViewState(viewState: MirrorConfigViewState) {
        this.viewState = viewState
        updateItems()
    }

    fun setItemClickListener(listener: (MirrorPreviewItemViewState) -> Unit) {
        mirrorListAdapter.onItemClicked = listener
    }

    /**
     * The item of the given mirror id, or null when this list does not hold it.
     */
    fun getItemViewState(mirrorId: Int): MirrorPreviewItemViewState? {
        val position = items.indexOfFirst { it.mirrorId == mirrorId }
        // Positions count from the start of this list; for example, id 23 in the 21..48 list is at
        // position 2.
        return if (position < 0) null else MirrorPreviewItemViewState(position, items[position])
    }

    private fun updateItems() {
        // Without a config nothing is rebuilt, and the previous items stay.
        val config = viewState?.mirrorConfigData ?: return
        // The filter colour is resolved once per rebuild and shared by all items.
        val iconColorFilter = ContextCompat.getColor(context, config.iconFilterColorRes)
        items = mirrorIds.map { mirrorId ->
            MirrorItemViewState(
                mirrorId = mirrorId,
                mirrorPreset = mirrorPresets.presetForIndex(mirrorId),
                isSelected = mirrorId == config.selectedMirrorId,
                accentColorRes = config.accentColorRes,
                iconColorFilter = iconColorFilter
            )
        }
        // The adapter copies this same list, so positions here and in the adapter agree.
        mirrorListAdapter.setItems(items)
    }
}
