/*
 * The host makes the fragment through newInstance, then calls setBitmap and the listener setters
 * before it is shown. onCreate takes the mirror config from the saved state if there is one, else
 * from the deep link. It hands the photo to the view model only while that model is still Idle. A
 * new config rebuilds both lists; if it names a mirror other than the current selection, the tab
 * switches and the mirror is selected. The selection sets the MirrorView's preset, and on apply
 * the rendered bitmap goes to the result listener.
 */
package com.elvalia.imagemirrorlib.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import binding.ActivityMirrorBinding
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.imagemirrorlib.ui.mirrorlist.MirrorPreviewItemViewState
import mirror.preset.MirrorPresets
import res.R

/**
 * The mirror editor: shows the photo mirrored as the selected mirror says, lets the user pick another
 * mirror from the two lists (2D and 3D tabs) and hands the mirrored bitmap to the host on apply.
 */
class ImageMirrorFragment : Fragment() {

    private lateinit var binding: ActivityMirrorBinding

    private lateinit var viewModel: ImageMirrorFragmentViewModel

    private val mirrorPresets = MirrorPresets()

    private var bitmap: Bitmap? = null

    private var resultListener: ((ImageMirrorResultData) -> Unit)? = null

    private var backListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it survives configuration changes that
        // re-create the fragment's views.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(ImageMirrorFragmentViewModel::class.java)

        // A saved state wins over the deep-link arguments, so a selection made before re-creation
        // is not reset to the deep link's one.
        val savedState = savedInstanceState?.getParcelable<ImageMirrorFragmentSavedState>(KEY_SAVED_STATE)
        if (savedState != null) {
            viewModel.setMirrorConfig(MirrorConfigData.fromSavedState(savedState))
        } else {
            viewModel.setMirrorConfig(
                MirrorConfigData.fromDeepLink(arguments?.getParcelable(KEY_MIRROR_DEEP_LINK_DATA))
            )
        }
        // Only an Idle view model takes the photo, so a model that already holds a state keeps it;
        // the saved picturePath is passed along with the bitmap field.
        if (viewModel.publicState.value == ImageMirrorState.Idle) {
            viewModel.setBitmap(bitmap, savedState?.picturePath)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_mirror, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.viewPager.adapter = MirrorTabsAdapter(
            arrayOf(getString(R.string.mirror_tab_2d), getString(R.string.mirror_tab_3d))
        )
        binding.viewPager.offscreenPageLimit = 1
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // The first list shows ids 1..20 and the second 21..48; both lists send clicks to
        // onMirrorClicked.
        binding.mirrorListPrimary.setMirrorIds(PRIMARY_MIRROR_IDS)
        binding.mirrorListSecondary.setMirrorIds(SECONDARY_MIRROR_IDS)
        binding.mirrorListPrimary.setItemClickListener(::onMirrorClicked)
        binding.mirrorListSecondary.setItemClickListener(::onMirrorClicked)

        binding.imageViewBack.setOnClickListener { backListener?.invoke() }
        binding.layoutApply.setOnClickListener { applyMirror() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.publicState.observe(viewLifecycleOwner) { state ->
            binding.mirrorView.setBitmap(state.bitmap)
            binding.imageViewPreview.setImageBitmap(state.bitmap)
        }

        viewModel.configViewState.observe(viewLifecycleOwner) { configViewState ->
            binding.setListViewModel(configViewState)
            binding.executePendingBindings()
            // The tab moves and the mirror is selected only when the config's selectedMirrorId
            // differs from the view model's selection; otherwise the lists are just rebound. An id
            // that neither list holds is ignored.
            if (viewModel.getSelectedMirrorId() != configViewState.mirrorConfigData.selectedMirrorId) {
                selectedItem(configViewState.mirrorConfigData.selectedMirrorId)?.let { item ->
                    binding.viewPager.currentItem = if (item.state.mirrorId in PRIMARY_MIRROR_IDS) 0 else 1
                    viewModel.setSelectedMirror(item)
                }
            }
        }

        viewModel.getMirrorSelection().observe(viewLifecycleOwner) { viewState ->
            binding.setPreviewViewModel(viewState)
            // The selected item's mirrorId doubles as the preset index, so the drawn mirror
            // follows the list selection.
            binding.mirrorView.setMirrorPreset(mirrorPresets.presetForIndex(viewState.selectedMirror.state.mirrorId))
            binding.executePendingBindings()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the colours, the selected id and the picture path are saved; the bitmap itself
        // never goes into the bundle.
        val config = viewModel.mirrorConfig
        outState.putParcelable(
            KEY_SAVED_STATE,
            ImageMirrorFragmentSavedState(
                config.accentColorRes,
                config.iconFilterColorRes,
                config.selectedMirrorId,
                viewModel.getPicturePath()
            )
        )
    }

    /**
     * The photo to mirror; the host sets it before the fragment is shown.
     */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setResultListener(resultListener: ((ImageMirrorResultData) -> Unit)?) {
        this.resultListener = resultListener
    }

    fun setBackListener(backListener: (() -> Unit)?) {
        this.backListener = backListener
    }

    private fun onMirrorClicked(item: MirrorPreviewItemViewState) {
        // A click only copies the config with the clicked mirror id; the item's position is not
        // used here.
        viewModel.setMirrorConfig(viewModel.mirrorConfig.copy(selectedMirrorId = item.state.mirrorId))
    }

    /**
     * Searches the first list, then the second, and gives null when neither list holds the id.
     */
    private fun selectedItem(mirrorId: Int): MirrorPreviewItemViewState? =
        binding.mirrorListPrimary.getItemViewState(mirrorId)
            ?: binding.mirrorListSecondary.getItemViewState(mirrorId)

    private fun applyMirror() {
        // Nothing is sent while no mirror is selected. Otherwise the result is MirrorView's
        // rendering at the photo's size, which is null when the view has no photo.
        if (viewModel.isNoMirrorSelected()) return
        resultListener?.invoke(
            ImageMirrorResultData(binding.mirrorView.getResultBitmap(), viewModel.getSelectedMirrorId())
        )
    }

    companion object {
        private const val KEY_MIRROR_DEEP_LINK_DATA = "KEY_MIRROR_DEEP_LINK_DATA"

        private const val KEY_SAVED_STATE = "KEY_IMAGE_MIRROR_SAVED_STATE"

        /** The 2D mirrors (the presets without an icon of their own), in the first tab. */
        private val PRIMARY_MIRROR_IDS = 1..20

        /** The 3D mirrors (the presets with an icon), in the second tab. */
        private val SECONDARY_MIRROR_IDS = 21..48

        /**
         * Arguments survive re-creation, so onCreate reads the deep-link data again whenever there
         * is no saved state.
         */
        @JvmStatic
        fun newInstance(mirrorDeepLinkData: DeepLinkResult.MirrorDeepLinkData?): ImageMirrorFragment =
            ImageMirrorFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_MIRROR_DEEP_LINK_DATA, mirrorDeepLinkData) }
            }
    }
}
