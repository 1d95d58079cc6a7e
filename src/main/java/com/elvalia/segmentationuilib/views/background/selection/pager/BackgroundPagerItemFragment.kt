/*
 * A page for one background category. Its category id comes from the arguments that newInstance
 * sets, and its view is a data-bound layout whose RecyclerView scrolls horizontally.
 */
package com.elvalia.segmentationuilib.views.background.selection.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.segmentation.databinding.AbstractRecyclerBinding
import com.elvalia.segmentationuilib.R

/**
 * A background category's page: the horizontal list of its backgrounds.
 */
class BackgroundPagerItemFragment : Fragment() {

    /**
     * requireArguments throws when there are no arguments, and a missing key reads as 0.
     */
    val categoryId: Int
        get() = requireArguments().getInt(KEY_CATEGORY_ID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Data binding inflates the layout and gives typed access to its RecyclerView.
        val binding = DataBindingUtil.inflate<AbstractRecyclerBinding>(
            inflater, R.layout.fragment_background_pager_item, container, false
        )
        // Horizontal and not reversed, so items run from the start edge.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        return binding.root
    }

    companion object {
        private const val KEY_CATEGORY_ID = "KEY_CATEGORY_ID"

        /**
         * The id travels in the arguments, which survive recreation by the pager, unlike
         * constructor parameters.
         */
        fun newInstance(categoryId: Int) = BackgroundPagerItemFragment().apply {
            arguments = Bundle().apply { putInt(KEY_CATEGORY_ID, categoryId) }
        }
    }
}
