/*
 * Hosts the duotone screen. onCreate builds the fragment-scoped DuoToneViewModel first, then the
 * selection view model, which gets that view model's HdrFilterLoader so both work from the same
 * photo state. The view observes the selection view model's item list and selection changes, and
 * both paths end in showSelected, which shows the selected item's result or the plain photo. Apply
 * checks the PRO lock before it saves, then saves the selected result as a JPG and opens the share
 * screen on the saved file.
 */
package com.elvalia.duotonelib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.duotone.R
import app.duotone.binding.DuoToneBindingBase
import app.premium.ActivityHelper
import app.rx.disposeSafely
import bitmapsave.BitmapSaveRequest
import bitmapsave.BitmapSaver
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import com.elvalia.imagesharelib.ImageShareActivity
import config.AppVersionProvider
import duotone.viewstate.DuotoneItemState
import io.reactivex.disposables.Disposable
import itemstate.ItemPreviewState
import resources.ResourceIds
import java.io.File

/**
 * The duotone screen (fragment_duotone on DuoToneBindingImpl): the photo in the selected item's
 * duotone, the item list below. Apply saves the result and opens the share screen on
 * it; a PRO item can be tried, but for a free user apply opens the premium screen instead.
 */
class DuoToneFragment : Fragment() {

    companion object {
        private const val KEY_REQUEST_DATA = "KEY_REQUEST_DATA"
        /**
         * Key the photo is loaded under. It is handed to the view model with the request data on
         * first creation.
         */
        private const val MASK_BITMAP_FILE_KEY = "duotone_original"

        @JvmStatic
        fun newInstance(requestData: DuoToneRequestData): DuoToneFragment {
            return DuoToneFragment().apply {
                arguments = bundleOf(KEY_REQUEST_DATA to requestData)
            }
        }
    }

    lateinit var viewModel: DuoToneViewModel
        private set
    lateinit var selectionViewModel: DuoToneSelectionViewModel
        private set
    private lateinit var binding: DuoToneBindingBase

    val savedFile = MutableLiveData<File>()
    private var saveDisposable: Disposable? = null

    /**
     * viewModel must exist before the factory is built, because its hdrFilterLoader is passed in.
     * The photo load is started only when there is no saved state, so a recreated fragment keeps
     * the view model's existing photo instead of reloading it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val requestData = arguments?.getParcelable<DuoToneRequestData>(KEY_REQUEST_DATA)
        viewModel = ViewModelProvider(this).get(DuoToneViewModel::class.java)
        selectionViewModel = ViewModelProvider(
            this,
            DuoToneSelectionViewModelFactory(requireActivity().application, requestData, viewModel.hdrFilterLoader)
        ).get(DuoToneSelectionViewModel::class.java)
        if (savedInstanceState == null) {
            viewModel.setRequestData(requestData, MASK_BITMAP_FILE_KEY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding uses the view's lifecycle owner, so its LiveData bindings stop when the view
        // is destroyed, even while the fragment lives on.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_duotone, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both states start with null, and both report isLoading as true until the item list
        // arrives.
        binding.setSelectionState(SelectionViewState(null))
        binding.setDuoToneState(DuoToneState(null))

        // changedIndex lets the list rebind only the entry that changed. Each new list also
        // refreshes the big preview.
        selectionViewModel.items.observe(viewLifecycleOwner) { itemsState ->
            binding.itemSelection.setItems(itemsState.items, itemsState.changedIndex)
            binding.setSelectionState(SelectionViewState(itemsState.items))
            showSelected(itemsState.items)
        }
        selectionViewModel.selectionChange.observe(viewLifecycleOwner) { viewState ->
            binding.itemSelection.updateSelection(viewState)
            showSelected(viewState.viewState.items)
        }
        binding.itemSelection.setItemClickListener { index, item ->
            selectionViewModel.selectItem(index, item)
        }
        binding.applyLayout.setOnClickListener { apply() }
        binding.imageViewBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Falls back to the view model's photo when nothing is selected or the selected item's result
     * bitmap is not ready yet.
     */
    private fun showSelected(items: List<ItemPreviewState>) {
        val selected = items.firstOrNull { it.isSelected }
        binding.setDuoToneState(DuoToneState(selected?.let { DuotoneItemState(it) }))
        binding.duoToneView.setBitmap(selected?.resultBitmap ?: viewModel.getBitmap())
    }

    private val selectedItem: ItemPreviewState?
        get() = selectionViewModel.items.value?.items?.firstOrNull { it.isSelected }

    /**
     * Only isPro == true locks an item; a null pro flag counts as free. A premium user is never
     * locked.
     */
    fun isLocked(item: ItemPreviewState): Boolean =
        item.itemDataModel.isPro == true && !AppVersionProvider.isPremium(requireContext())

    /**
     * The lock is checked before the result, so a free user tapping apply on a PRO item gets the
     * premium screen even while its duotone is loading. Without a selection or a ready result,
     * apply does nothing. Any earlier save is disposed first, so only the latest save opens the
     * share screen.
     */
    private fun apply() {
        val item = selectedItem ?: return
        if (isLocked(item)) {
            ActivityHelper.showPremiumScreen(requireActivity() as AppCompatActivity)
            return
        }
        val bitmap = item.resultBitmap ?: return
        saveDisposable?.disposeSafely()
        saveDisposable = BitmapSaver(requireContext())
            .saveOnMainThread(BitmapSaveRequest(bitmap, ImageFileExtension.JPG, ResourceIds.directory)) { file ->
                savedFile.value = file
                startActivity(ImageShareActivity.newIntent(requireContext(), file.path))
            }
    }

    override fun onDestroyView() {
        // Disposing here keeps a save that finishes after the view is gone from running its
        // callback and starting the share screen.
        saveDisposable?.disposeSafely()
        super.onDestroyView()
    }
}
