package com.elvalia.dialogslib.actionbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.viewbinding.viewBinding
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.adlib.AdManager
import com.elvalia.adlib.formats.nativead.NativeAdContent
import com.elvalia.adlib.formats.nativead.bindNativeAdView
import app.ui.binding2.NativeAdSlideBinding
import dialogresources.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.image2.hide
import app.image2.show

/**
 * A [BottomSheetDialogFragment] that displays a custom view with primary and secondary buttons.
 * The dialog can be created using the [ActionBottomSheetDialog.newInstance] factory method,
 * which accepts an [ActionBottomSheetData] object to configure the dialog.
 *
 * To handle the user's interaction with the buttons, use the [ActionBottomSheetDialog.setResultListener]
 * method to register a callback for the dialog's result.
 *
 * @see ActionBottomSheetResult
 */
class ActionBottomSheetDialog : BottomSheetDialogFragment() {

    private val binding: NativeAdSlideBinding by viewBinding(R.layout.dialogslib_action_bottom_sheet)
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Every layout pass tries to expand the sheet so content that grows, such as a late native ad,
     * stays fully shown.
     */
    private val layoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            expandSheet()
        }

    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float,
            ) {
            }

            // Hiding on collapse means one swipe down closes the dialog instead of stopping at a
            // peek height.
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int,
            ) {
                // A collapsed sheet is hidden instead of staying partly visible
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }

    /**
     * A sheet the user is dragging or that is settling is left alone so the layout listener does
     * not fight the gesture.
     */
    private fun expandSheet() {
        val state = bottomSheetBehavior?.state
        if (state == BottomSheetBehavior.STATE_DRAGGING || state == BottomSheetBehavior.STATE_SETTLING) return
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior?.setPeekHeight(0)
    }

    private fun loadNativeAd() {
        // collectLatest drops work for an older ad as soon as a newer one arrives; collection
        // stops with the fragment's lifecycle.
        lifecycleScope.launch {
            AdManager.nativeAdFlow().collectLatest {
                // Content that is neither loaded nor empty leaves the container as it was.
                if (it is NativeAdContent.LoadedContent) {
                    binding.nativeAdContainer.show()
                    val tempview =
                        layoutInflater.inflate(
                            R.layout.admob_native_ad_dialog,
                            null,
                        ) as NativeAdView
                    bindNativeAdView(
                        it.nativeAd,
                        tempview,
                    )
                    // Old views are removed first so the container only ever holds one ad view.
                    binding.nativeAdContainer.removeAllViews()
                    binding.nativeAdContainer.addView(tempview)
                } else if (it == NativeAdContent.EmptyContent) {
                    binding.nativeAdContainer.removeAllViews()
                    binding.nativeAdContainer.hide()
                }
            }
        }
    }

    private fun sendResult(
        requestKey: String,
        result: ActionBottomSheetResult,
    ) {
        // The result is stored under the request key itself, the same key setResultListener reads
        // it back with.
        val bundle =
            Bundle().apply {
                putParcelable(requestKey, result)
            }
        setFragmentResult(requestKey, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogslibBottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The sheet view and its behavior only exist once the dialog is shown, so the callback and
        // listener are attached here.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior?.addBottomSheetCallback(sheetCallback)
                binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(
                    layoutListener,
                )
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        binding.nativeAdContainer.removeAllViews()
        super.onDestroyView()
    }

    /**
     * Leaving the screen always dismisses the dialog; callbacks are removed first so they do not
     * act on a sheet being torn down.
     */
    override fun onPause() {
        bottomSheetBehavior?.removeBottomSheetCallback(sheetCallback)
        bottomSheetBehavior = null
        binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        dismissAllowingStateLoss()
        super.onPause()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must come from newInstance; without them this throws.
        val actionBottomSheetData =
            requireArguments().getParcelable<ActionBottomSheetData>(ActionBottomSheetDialogBundle)!!

        isCancelable = actionBottomSheetData.isCancelable
        binding.btnPrimary.setText(actionBottomSheetData.primaryBtnText)
        binding.btnSecondary.setText(actionBottomSheetData.secondaryBtnText)
        binding.tvTitle.setText(actionBottomSheetData.title)
        // A subtitle of 0 means no subtitle, since 0 is never a valid resource id.
        if (actionBottomSheetData.subTitle == 0) {
            binding.tvSubTitle.hide()
        } else {
            binding.tvSubTitle.setText(actionBottomSheetData.subTitle)
        }
        if (actionBottomSheetData.showNativeAd) {
            loadNativeAd()
        }

        // The dialog is dismissed before the result is sent, and state loss is allowed so a tap
        // after state saving still closes it.
        binding.btnPrimary.setOnClickListener {
            this.dismissAllowingStateLoss()
            sendResult(actionBottomSheetData.requestKey, ActionBottomSheetResult.PrimaryBtnClick)
        }
        binding.btnSecondary.setOnClickListener {
            this.dismissAllowingStateLoss()
            sendResult(actionBottomSheetData.requestKey, ActionBottomSheetResult.SecondaryBtnClick)
        }
    }

    override fun show(
        manager: FragmentManager,
        tag: String?,
    ) {
        // Showing after the state was saved throws IllegalStateException, and the dialog is then
        // not shown.
        try {
            super.show(manager, tag)
        } catch (ex: IllegalStateException) {
            // Showing after the state was saved is silently ignored
        }
    }

    companion object {
        private const val ActionBottomSheetDialogBundle = "ActionBottomSheetDialogBundle"

        /**
         * Returns a new instance of the ActionBottomSheetDialog fragment, with the
         * given ActionBottomSheetData passed as an argument.
         *
         * @param actionBottomSheetData data for configuring the ActionBottomSheetDialog.
         * @return a new instance of the ActionBottomSheetDialog fragment.
         */
        fun newInstance(actionBottomSheetData: ActionBottomSheetData) =
            ActionBottomSheetDialog().apply {
                arguments =
                    Bundle().apply {
                        putParcelable(ActionBottomSheetDialogBundle, actionBottomSheetData)
                    }
            }

        /**
         * Sets a result listener for the ActionBottomSheetDialog fragment. The provided
         * resultListener will be called when the user selects a result in the fragment.
         *
         * @param requestKey a key for the result request.
         * @param fragmentManager the fragment manager associated with the fragment.
         * @param lifecycleOwner the lifecycle owner associated with the fragment.
         * @param resultListener a callback function that will be called with the selected
         * ActionBottomSheetResult, or ignored if null.
         */
        fun setResultListener(
            requestKey: String,
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            resultListener: (ActionBottomSheetResult) -> Unit,
        ) {
            fragmentManager.setFragmentResultListener(
                requestKey,
                lifecycleOwner,
            ) { _, bundle ->
                val result =
                    bundle.getParcelable<ActionBottomSheetResult>(
                        requestKey,
                    ) ?: return@setFragmentResultListener
                resultListener(result)
            }
        }
    }
}
