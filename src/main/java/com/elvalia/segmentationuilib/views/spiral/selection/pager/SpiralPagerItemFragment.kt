/*
 * Builds one category page as a five-column grid. The category id travels in the fragment's
 * arguments bundle: newInstance writes it and categoryId reads it back, so it is still there when
 * the system recreates the fragment.
 */
package com.elvalia.segmentationuilib.views.spiral.selection.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.segmentation.databinding.AbstractRecyclerGridBinding
import com.elvalia.segmentationuilib.R

/**
 * A shape category's page: the grid of its spiral shapes.
 */
class SpiralPagerItemFragment : Fragment() {

    /**
     * Throws if the fragment was created without arguments, that is, not through newInstance. A
     * bundle without the key reads as 0.
     */
    val categoryId: Int
        get() = requireArguments().getInt(KEY_CATEGORY_ID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<AbstractRecyclerGridBinding>(
            inflater, R.layout.fragment_spiral_pager_item, container, false
        )
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        return binding.root
    }

    companion object {
        private const val KEY_CATEGORY_ID = "KEY_CATEGORY_ID"
        private const val SPAN_COUNT = 5

        fun newInstance(categoryId: Int) = SpiralPagerItemFragment().apply {
            arguments = Bundle().apply { putInt(KEY_CATEGORY_ID, categoryId) }
        }
    }
}
