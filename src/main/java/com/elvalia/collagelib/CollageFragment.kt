/*
 * Runs a photo collage editor screen. It reads the picked media from its arguments and decodes the
 * bitmaps on an IO thread. When decoding finishes it builds a CollageView on the main thread and
 * wires that view's listeners back to this fragment. Footer buttons and seek bars all go through
 * onClick and one shared SeekBar listener, which switch the ViewFlipper between tool pages (page 7
 * is the main page, with no footer highlight) and pass edits on to collageView. Grid lock, aspect
 * ratio, scrapbook and blur flags and the blur radius are public companion statics that onCreate
 * resets. collageView stays null until loading ends, so most calls to it use safe calls.
 */
package com.elvalia.collagelib

import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.NinePatchDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import app.premium.ActivityHelper
import app.binding.CollageEditBinding
import app.bitmap.BitmapDecoder
import app.viewbinding.viewBinding
import bitmaputil.BitmapLoader
import bitmaputil.BitmapUtils
import media.path.FilePathResolver
import collageresult.ResultBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.canvastext.BaseData
import com.elvalia.canvastext.DecorateView
import com.elvalia.canvastext.MyMatrix
import com.elvalia.canvastext.TextHelper
import com.elvalia.collagelib.data.CollageMediaUriData
import com.elvalia.collagelib.data.CollageMultipleImageData
import com.elvalia.common_libs.PHEventName
import com.elvalia.dialogslib.actionbottomsheet.ActionBottomSheetData
import com.elvalia.dialogslib.actionbottomsheet.ActionBottomSheetDialog
import com.elvalia.dialogslib.actionbottomsheet.ActionBottomSheetResult
import com.elvalia.imagefilterlib.FilterFragmentResultData
import com.elvalia.imagefilterlib.PresetFilterConfig
import com.elvalia.imagesharelib.ImageShareActivity
import com.elvalia.linecolorpicker.ColorPalette
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import lib.common.core.AppUtils
import net.elvalia.stickerkeyboardlib.StickerKeyboard
import net.elvalia.stickerkeyboardlib.ui.StickerKeyboardDisplayer
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicReference
import pattern.BackgroundAnalytics
import pattern.BackgroundPicker
import app.rx.disposeSafely
import shapes.GlyphBase
import app.vector.BaseIcon

class CollageFragment : Fragment(), View.OnClickListener {


    /**
     * onCreateView hands this binding's root to the fragment as its view, so every binding access
     * assumes the view exists.
     */
    internal val binding by viewBinding<CollageEditBinding>(R.layout.fragment_collage)
    /**
     * Enabled from the start. The checks run in a fixed priority order, and the first case that
     * applies consumes the press. For example, with swap mode on and page 2 showing, the first
     * press leaves swap mode, the second returns to page 7 and the third opens the exit dialog.
     */
    internal val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {

            // Created lazily because back can be pressed before onBitmapsLoaded assigns a
            // TextHelper.
            if (textHelper == null) {
                textHelper = TextHelper()
            }
            // True from any of these means the text editor, its fragment or the pattern screen
            // already handled the press.
            if (
                textHelper!!.handleBackPressed(activity) ||
                BackgroundPicker.isPatternVisible(activity) ||
                textHelper!!.handleFragmentBackPressed(activity)
            ) {
                return
            }

            when {
                // The sticker container or the visible sticker keyboard consumes the press here,
                // and nothing further runs.
                TextHelper.handleViewBackPressed(binding.stickerViewContainer) ||
                        StickerKeyboard.isKeyboardVisible(this@CollageFragment) -> return
                binding.colorContainer.visibility == View.VISIBLE -> hideBottomPanel()
                isSwapMode -> {
                    binding.selectImageSwapContainer.visibility = View.INVISIBLE
                    collageView?.setSwapMode(false)
                    isSwapMode = false
                }
                (collageView?.shapeIndex ?: -1) >= 0 -> {
                    collageView?.clearShapeSelection()
                }
                isAdjustMode -> {
                    binding.selectImageFilterContainer.visibility = View.INVISIBLE
                    isAdjustMode = false
                }
                // Any tool page other than the main page 7 goes back to it before the context menu
                // or exit are considered.
                binding.viewFlipper.displayedChild != 7 -> {
                    showPage(7)
                }
                binding.contextMenuScroll.visibility == View.VISIBLE -> {
                    binding.contextMenuScroll.visibility = View.INVISIBLE
                }
                else -> {
                    // Reached only when no overlay, mode, selection or tool page is left to close.
                    showExitConfirmation()
                }
            }
        }
    }

    /**
     * Loaded only in scrapbook mode and passed to CollageView as null otherwise.
     */
    private var shadowDrawable: NinePatchDrawable? = null

    /**
     * Both disposables are kept so that onDestroyView can cut off load and save callbacks before
     * the view goes away.
     */
    private var loadDisposable: Disposable? = null
    private var saveDisposable: Disposable? = null
    /**
     * True while the user is asked to tap an image to filter. finishSelection, the hide button and
     * back all clear it.
     */
    internal var isAdjustMode: Boolean = false
    /**
     * True while the user is asked to pick the second image of a swap. The hide button and back
     * clear it together with the swap container.
     */
    internal var isSwapMode: Boolean = false
    /**
     * Set when a pattern image arrives before collageView exists, so the CollageView constructor
     * can take it. onBitmapsLoaded resets it after construction.
     */
    internal var isPatternImageNeeded: Boolean = false

    /**
     * Host callbacks set through setOnCropResult and setOnFilterResult. While they are null, the
     * crop and filter actions do nothing.
     */
    private var onCropResult: ((Bitmap) -> Unit)? = null
    private var onFilterResult: ((Bitmap, PresetFilterConfig) -> Unit)? = null

    internal var adapter: IconAdapter? = null

    internal var collageView: CollageView? = null

    /**
     * In pixels, computed in onViewCreated as 92 and 140 times the display density.
     */
    private var itemWidth = 0f
    private var itemHeight = 0f
    /**
     * Raw display size from the default display, passed to the CollageView constructor.
     */
    internal var screenWidth = 0
    private var screenHeight = 0

    internal var backgroundPicker: BackgroundPicker? = null

    internal var textHelper: TextHelper? = null

    private lateinit var slideInRight: Animation
    private lateinit var slideOutRight: Animation
    private lateinit var slideInLeft: Animation
    private lateinit var slideOutLeft: Animation

    /**
     * Decoded from drawables only in scrapbook mode, and null otherwise when handed to
     * CollageView.
     */
    private var scrapRemoveBitmap: Bitmap? = null
    private var scrapScaleBitmap: Bitmap? = null

    /**
     * Holds the display density. It is forced to 1 when not positive before being used in
     * border-width math.
     */
    internal var borderScale = 1f

    /**
     * Filled on the IO thread by loadBitmapsInBackground and read on the main thread only after
     * loading completes. Index i pairs with filterConfigs[i], and onDestroyView recycles every
     * entry.
     */
    private val bitmaps = ArrayList<Bitmap?>()
    internal val filterConfigs = ArrayList<PresetFilterConfig>()
    /**
     * Filled on first use in highlightFooterButton. Positions 0 to 6 match the page numbers that
     * showPage highlights.
     */
    private val footerButtons = ArrayList<View>()

    /**
     * Both stay -1 until onViewCreated reads the two colors, and setupBackgroundPicker relies on
     * that having happened.
     */
    private var selectedColor = -1
    private var normalColor = -1

    private val mediaUriDataList = arrayListOf<CollageMediaUriData>()
    /**
     * Created on the thread that constructs the fragment and used only to delay hiding rootLayout.
     */
    private val handler = Handler()
    /**
     * Size given to non-scrapbook layouts and mirrored in the size seek bar by setupCollageLayout.
     */
    private val defaultCollageSize: Int = 45

    /**
     * Handles only the successful pattern-image pick. It rebuilds the picker if it is missing
     * before handing over the result. On the first image it reveals the blur button and sets the
     * blur bar to blurRadius times 4, because onStopTrackingTouch divides by 4; radius 14 gives
     * progress 56.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PATTERN_IMAGE && resultCode == Activity.RESULT_OK) {
            if (backgroundPicker == null) {
                setupBackgroundPicker()
            }
            if (backgroundPicker != null) {
                backgroundPicker!!.handleImageResult(resultCode, data)
                if (binding.blurButton.visibility != View.VISIBLE) {
                    binding.blurSeekBar.progress =
                        blurRadius * 4
                    binding.blurButton.visibility = View.VISIBLE
                }
                showPage(4)
            }
        }
    }

    /**
     * Dispatches on the view ids registered in onViewCreated. Unknown ids and a null view fall
     * through without effect.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button_collage_layout ->
                showPage(0)

            R.id.button_collage_ratio -> showPage(3)

            // The picker bitmap counts as usable only when it is non-null and not recycled. false
            // selects the plain blur mode, and the size bar's current progress is then applied as
            // the blur amount.
            R.id.button_collage_blur -> {
                collageView?.setBlurBitmap(
                    backgroundPicker?.bitmap,
                    backgroundPicker?.bitmap != null && !backgroundPicker!!.bitmap!!.isRecycled,
                    blurRadius, false
                )
                showPage(4)
                collageView?.setBlurProgress(binding.sizeSeekBar.progress)
            }

            // Same usability check as the blur button, but true asks the collage for the cascade
            // variant.
            R.id.button_collage_cascade -> {
                collageView?.setBlurBitmap(
                    backgroundPicker?.bitmap,
                    backgroundPicker?.bitmap != null && !backgroundPicker!!.bitmap!!.isRecycled,
                    blurRadius, true
                )
                showPage(5)
            }
            R.id.button_collage_background ->
                showPage(1)

            R.id.button_collage_space ->
                showPage(2)

            R.id.button_collage_border -> {
                showPage(6)
            }
            // With exactly one image, that image is selected and filtered at once. An existing
            // selection is filtered directly. Otherwise the editor enters adjust mode and waits
            // for a tap on an image.
            R.id.button_collage_adj -> {
                if ((collageView?.firstShapeBitmapCount ?: 0) == 1) {
                    collageView!!.shapeIndex = 0
                    finishSelection()
                } else if ((collageView?.shapeIndex ?: -1) >= 0) {
                    finishSelection()
                } else {
                    showPage(7)
                    binding.selectImageFilterContainer.visibility = View.VISIBLE
                    isAdjustMode = true
                    collageView?.setSelectImageForAdj(true)
                }
            }
            R.id.button_collage_context_swap -> {
                // Entered only when hasSwapTarget returns false. A null collageView gives null,
                // which is not false, so nothing happens.
                if (collageView?.hasSwapTarget() == false) {
                    binding.selectImageSwapContainer.visibility = View.VISIBLE
                    collageView?.setSwapMode(true)
                    isSwapMode = true
                }
            }
            R.id.button_collage_context_delete -> {
                showDeleteConfirmation()
            }
            R.id.button_collage_context_crop -> {
                // Needs both a crop bitmap from the collage and a registered host callback. The
                // host is expected to send the chosen rectangle back through applyCrop.
                collageView?.bitmapForCrop?.let { bitmapForCrop ->
                    onCropResult?.invoke(bitmapForCrop)
                }
            }
            R.id.button_collage_context_filter -> {
                finishSelection()
            }
            R.id.layoutSave -> {
                // Returns to the main page before rendering, so the save runs from the main page.
                showPage(7)
                imitateSaveTask()
            }
            R.id.imageViewBack -> {
                showExitConfirmation()
            }
            R.id.button_collage_bg_eraser -> {
                // Opens a store listing through ACTION_VIEW with the referrer tag appended. An
                // exception from startActivity, such as no matching handler, is swallowed, so the
                // click then does nothing.
                val url =
                    "market://details?id=com.elvalia.background_eraser" + AppUtils.getReferrerTag(
                        context
                    ) + "_in_coll"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                try {
                    ActivityHelper.onExternalActivityLaunch()
                    startActivity(i)
                } catch (_: Exception) {
                }
            }
            R.id.hide_select_image_warning -> {
                binding.selectImageSwapContainer.visibility = View.INVISIBLE
                collageView?.setSwapMode(false)
                isSwapMode = false
            }
            R.id.hide_select_image_warning_filter -> {
                binding.selectImageFilterContainer.visibility = View.INVISIBLE
                collageView?.setSelectImageForAdj(false)
                isAdjustMode = false
            }
            R.id.hide_color_container -> hideBottomPanel()
            // Adds a text view to the sticker container and then jumps straight to the main page
            // without an animation.
            R.id.button_mirror_text -> {
                if (textHelper == null) {
                    textHelper = TextHelper()
                }

                ActivityHelper.onAddTextClicked()
                textHelper!!.addTextView(
                    activity, binding.stickerViewContainer,
                    R.id.collage_text_view_fragment_container
                )
                showMainPage()
            }
            R.id.button_collage_sticker ->
                StickerKeyboardDisplayer.show(
                    childFragmentManager,
                    binding.stickerViewContainer, R.id.stickerKeyboardContainer,
                    R.id.collageContainerStickerMarket
                )

            // The geometric actions ignore the collage's return value. The zoom and move actions
            // below pass it to showBoundaryToast.
            R.id.button_collage_context_fit ->
                applyContext(ACTION_FIT)

            R.id.button_collage_context_center ->
                applyContext(ACTION_CENTER)

            R.id.button_collage_context_rotate_left ->
                applyContext(ACTION_ROTATE_LEFT)

            R.id.button_collage_context_rotate_right ->
                applyContext(ACTION_ROTATE_RIGHT)

            R.id.button_collage_context_flip_horizontal ->
                applyContext(ACTION_FLIP_HORIZONTAL)

            R.id.button_collage_context_flip_vertical ->
                applyContext(ACTION_FLIP_VERTICAL)

            R.id.button_collage_context_rotate_negative ->
                applyContext(ACTION_ROTATE_NEGATIVE)

            R.id.button_collage_context_rotate_positive ->
                applyContext(ACTION_ROTATE_POSITIVE)

            R.id.button_collage_context_zoom_in ->
                applyContextToast(ACTION_ZOOM_IN)

            R.id.button_collage_context_zoom_out ->
                applyContextToast(ACTION_ZOOM_OUT)

            R.id.button_collage_context_move_left ->
                applyContextToast(ACTION_MOVE_LEFT)

            R.id.button_collage_context_move_right ->
                applyContextToast(ACTION_MOVE_RIGHT)

            R.id.button_collage_context_move_up ->
                applyContextToast(ACTION_MOVE_UP)

            R.id.button_collage_context_move_down ->
                applyContextToast(ACTION_MOVE_DOWN)

            R.id.button_collage_grid_lock ->
                if (isGridLocked) {
                    val actionBottomSheet = ActionBottomSheetDialog.newInstance(
                        ActionBottomSheetData(
                            R.string.collage_lib_unlock_message,
                            0,
                            R.string.yes,
                            R.string.cancel,
                            false,
                            "CollageLibLockDialog"
                        )
                    )
                    actionBottomSheet.show(childFragmentManager, "CollageLibLockDialog")
                } else {
                    toggleGridLockState()
                }

            R.id.button_collage_pattern_download -> {
                if (backgroundPicker == null) {
                    setupBackgroundPicker()
                }
                backgroundPicker!!.openPatternDownload(
                    requireActivity(), selectedColor, normalColor
                )
            }

            // backgroundPicker is set in onViewCreated before any click can arrive. The chosen
            // image comes back through onActivityResult under REQUEST_PATTERN_IMAGE.
            R.id.button_collage_pattern_image -> {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                backgroundPicker!!.prepareImagePick()
                startActivityForResult(
                    Intent.createChooser(intent, "Select Picture"),
                    REQUEST_PATTERN_IMAGE
                )
                ActivityHelper.onExternalActivityLaunch()
            }
            R.id.button_collage_screen_mode ->
                updateViewSizeMode(true)
        }
    }
    /**
     * Sends an action code from the companion constants to the collage and discards the result.
     */
    private fun applyContext(action: Int) {
        collageView?.applyContextAction(action)
    }

    /**
     * The collage's return code picks a boundary message. A null collageView yields null, so no
     * toast appears.
     */
    private fun applyContextToast(action: Int) {
        showBoundaryToast(collageView?.applyContextAction(action))
    }

    /**
     * The companion statics outlive this instance, so they are reset here. Otherwise a previous
     * editor session's lock, ratio, scrapbook, blur flags and blur radius would carry over.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isGridLocked = false
        widthRatio = 1f
        heightRatio = 1f
        isScrapBook = false
        isBlur = false
        blurRadius = 14
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Disposing first keeps a late load or save callback from touching the destroyed view. The
     * loaded bitmaps, the collage's resources and the picker bitmap are then recycled.
     */
    override fun onDestroyView() {
        loadDisposable.disposeSafely()
        saveDisposable.disposeSafely()
        for (bitmap in bitmaps) {
            bitmap?.recycle()
        }
        collageView?.recycle()
        backgroundPicker?.let { it.bitmap?.recycle() }
        super.onDestroyView()
    }

    /**
     * While hidden, the callback is disabled so back presses reach whatever else handles them.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        backPressedCallback.isEnabled = !hidden
    }

    /**
     * Saves the text and sticker state before super, so it is part of the bundle the fragment
     * persists.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        textHelper?.saveInstanceState(savedInstanceState, binding.stickerViewContainer, null)
        super.onSaveInstanceState(savedInstanceState)
    }

    /**
     * Setup order matters. The back callback is tied to the view lifecycle, sizes and colors are
     * read before the adapter and picker use them, and loading starts last because onBitmapsLoaded
     * needs the adapter, picker and sizes ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        observeExitDialogResult()
        observeDeleteDialogResult()
        observeLockDialogResult()
        val display = requireActivity().windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        screenWidth = size.x
        screenHeight = size.y
        // For example, a density of 3 gives itemWidth 276 px and itemHeight 420 px.
        val scale = resources.displayMetrics.density
        borderScale = scale
        itemWidth = 92 * scale
        itemHeight = scale * 140
        selectedColor = ContextCompat.getColor(requireContext(), R.color.view_flipper_bg_color)
        normalColor =
            ContextCompat.getColor(requireContext(), R.color.collage_footer_button_color_pressed)
        slideInRight = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_right)
        slideInLeft = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_left)
        slideOutRight = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_right)
        slideOutLeft = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_left)
        binding.savingLoadingLayout.visibility = View.GONE

        mediaUriDataList.clear()
        mediaUriDataList.addAll(getInitialMediaList())
        // At least 1, so layoutIcons[length - 1] is index 0 when no media list was passed (the
        // single-path case).
        val length = if (mediaUriDataList.size == 0) 1 else mediaUriDataList.size
        binding.layoutButton.setOnClickListener(this)
        binding.ratioButton.setOnClickListener(this)
        binding.blurButton.setOnClickListener(this)
        binding.cascadeButton.setOnClickListener(this)
        binding.backgroundButton.setOnClickListener(this)
        binding.spaceButton.setOnClickListener(this)
        binding.borderButton.setOnClickListener(this)
        binding.adjustButton.setOnClickListener(this)
        binding.contextSwapButton.setOnClickListener(this)
        binding.contextDeleteButton.setOnClickListener(this)
        binding.contextCropButton.setOnClickListener(this)
        binding.contextFilterButton.setOnClickListener(this)
        binding.saveLayout.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.bgEraserButton.setOnClickListener(this)
        binding.hideSelectImageWarning.setOnClickListener(this)
        binding.hideSelectImageFilterWarning.setOnClickListener(this)
        binding.hideColorButton.setOnClickListener(this)
        binding.mirrorTextButton.setOnClickListener(this)
        binding.stickerButton.setOnClickListener(this)
        binding.contextFitButton.setOnClickListener(this)
        binding.contextCenterButton.setOnClickListener(this)
        binding.contextRotateLeftButton.setOnClickListener(this)
        binding.contextRotateRightButton.setOnClickListener(this)
        binding.contextFlipHorizontalButton.setOnClickListener(this)
        binding.contextFlipVerticalButton.setOnClickListener(this)
        binding.contextRotateNegativeButton.setOnClickListener(this)
        binding.contextRotatePositiveButton.setOnClickListener(this)
        binding.contextZoomInButton.setOnClickListener(this)
        binding.contextZoomOutButton.setOnClickListener(this)
        binding.contextMoveLeftButton.setOnClickListener(this)
        binding.contextMoveRightButton.setOnClickListener(this)
        binding.contextMoveUpButton.setOnClickListener(this)
        binding.contextMoveDownButton.setOnClickListener(this)
        binding.gridLockButton.setOnClickListener(this)
        binding.patternDownloadButton.setOnClickListener(this)
        binding.patternImageButton.setOnClickListener(this)
        binding.screenModeButton.setOnClickListener(this)
        binding.roundSeekBar.setOnSeekBarChangeListener(seekBarListener)
        binding.paddingSeekBar.setOnSeekBarChangeListener(seekBarListener)
        binding.sizeSeekBar.setOnSeekBarChangeListener(seekBarListener)
        binding.blurSeekBar.setOnSeekBarChangeListener(seekBarListener)
        binding.cascadeBlurSeekBar.setOnSeekBarChangeListener(seekBarListener)
        binding.cascadeNumberSeekBar.setOnSeekBarChangeListener(seekBarListener)
        binding.borderSeekBar.setOnSeekBarChangeListener(seekBarListener)
        binding.borderShadowCheckBox.setOnCheckedChangeListener { _, isChecked ->
            collageView?.setBorderShadow(isChecked)
        }
        // Starts on the free ratio. A selection stores its ratios in the statics, using 0f when
        // the item has no aspect ratio, and tells the collage to relayout.
        binding.aspectRatioList.selectAspectRatio(AspectRatio.ASPECT_FREE)
        binding.aspectRatioList.setItemSelectedListener { aspectRatioItemViewState ->
            widthRatio = aspectRatioItemViewState.aspectRatio?.widthRatio ?: 0f
            heightRatio = aspectRatioItemViewState.aspectRatio?.heightRatio ?: 0f
            collageView?.onAspectRatioChanged()
        }
        // Starts with icons for the number of picked items. onBitmapsLoaded replaces them if fewer
        // images actually decoded. A tap sets the collage's layout index.
        adapter = IconAdapter(
            GlyphBase.layoutIcons[length - 1],
            { index -> collageView?.setCurrentCollageIndex2(index) },
            selectedColor, normalColor, false, true
        )
        binding.gridList.adapter = adapter
        binding.gridList.itemAnimator = DefaultItemAnimator()
        binding.viewFlipper.displayedChild = 7

        setupBackgroundPicker()

        binding.patternList.adapter = backgroundPicker!!.adapter
        binding.patternList.itemAnimator = DefaultItemAnimator()

        // Both runs are posted, so the footer has been measured when scrollToEnd reads the content
        // width. The footer moves to its right end and later back to the left.
        binding.footerScrollView.postDelayed({ scrollToEnd() }, 350)
        binding.footerScrollView.postDelayed({ scrollToStart() }, 1499)

        // Passes the restored bundle along so onBitmapsLoaded can restore the text fragment after
        // the collage exists.
        imitateBitmapWorkerTask(savedInstanceState, mediaUriDataList)
    }

    /**
     * Restores the text views into the sticker container. If the sticker keyboard fragment came
     * back and is not hidden, the keyboard is shown again.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (textHelper == null) {
            textHelper = TextHelper()
        }

        textHelper?.restoreInstanceState(
            activity, savedInstanceState, binding.stickerViewContainer,
            R.id.collage_text_view_fragment_container, null
        )

        // show stickers if it is visible
        val key: Int = R.id.stickerKeyboardContainer
        val fragment: Fragment? = childFragmentManager.findFragmentById(key)
        if ((fragment != null) && !fragment.isHidden) {
            StickerKeyboardDisplayer.show(
                childFragmentManager,
                binding.stickerViewContainer, key,
                R.id.collageContainerStickerMarket
            )
        }
    }

    /**
     * Scrolls to an x equal to the measured width of the footer's content.
     */
    private fun scrollToEnd() {
        binding.footerScrollView.scrollTo(
            binding.footerScrollView.getChildAt(0).measuredWidth, 0
        )
    }

    private fun scrollToStart() {
        binding.footerScrollView.fullScroll(View.FOCUS_LEFT)
    }

    /**
     * Leaves adjust mode in all cases. The filter callback runs only for a selected index that has
     * a bitmap; getOrNull guards the index, and filterConfigs holds one entry per loaded bitmap.
     */
    internal fun finishSelection() {
        binding.selectImageFilterContainer.visibility = View.INVISIBLE
        isAdjustMode = false
        collageView?.setSelectImageForAdj(false)
        val shapeIndex = collageView?.shapeIndex ?: -1
        if (shapeIndex < 0) {
            return
        }
        val shapeIndexBitmap = bitmaps.getOrNull(shapeIndex)
        if (shapeIndexBitmap != null) {
            onFilterResult?.invoke(shapeIndexBitmap, filterConfigs[shapeIndex])
        }
        showPage(7)
    }

    /**
     * Forwards picker events to collageView. Events that arrive before the collage exists are
     * lost, except a pattern image, which raises isPatternImageNeeded so the constructor can take
     * it.
     */
    private fun setupBackgroundPicker() {
        val listener: BackgroundPicker.Listener = object : BackgroundPicker.Listener {
            override fun onPatternColorSelected(color: Int) {
                collageView?.setPatternPaintColor(color)
            }

            override fun onColorSelected(color: Int) {
            }

            override fun onBackgroundCleared() {
                collageView?.setBackgroundMode(0)
            }

            override fun onPatternSelected(id: Int, bitmap: Bitmap?, blendModes: Int) {
                collageView?.setPatternPaint(id, bitmap)
            }

            override fun onPatternImageSelected(bitmap: Bitmap) {
                // Raised only while the collage does not exist yet. When it does exist, the image
                // is applied directly.
                isPatternImageNeeded = collageView == null
                collageView?.setPatternImage(backgroundPicker?.bitmap)
            }

            override fun onGradientSelected(orientation: GradientDrawable.Orientation, i: Int, i1: Int) {
                collageView?.setGradientColors(orientation, i, i1)
            }
        }
        backgroundPicker = BackgroundPicker(
            requireActivity(),
            listener,
            binding.colorContainer,
            binding.colorList,
            selectedColor,
            normalColor
        )
        backgroundPicker!!.setup(
            requireActivity(), selectedColor,
            normalColor
        )
    }

    /**
     * toInt truncates toward zero, so for example a left of 10.7 becomes 10.
     */
    fun applyCrop(cropRect: RectF) {
        collageView?.setCropBitmap(
            cropRect.left.toInt(),
            cropRect.top.toInt(),
            cropRect.right.toInt(),
            cropRect.bottom.toInt()
        )
    }

    /**
     * A locked grid also hides the fit action, and an unlocked grid shows it again.
     */
    private fun updateGridLockIcon() {
        if (isGridLocked) {
            binding.gridLockButton.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.grid_locked, 0, 0
            )
            binding.contextFitButton.visibility = View.GONE
        } else {
            binding.gridLockButton.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.grid_unlocked, 0, 0
            )
            binding.contextFitButton.visibility = View.VISIBLE
        }
    }

    fun setOnCropResult(onCropResult: ((Bitmap) -> Unit)?) {
        this.onCropResult = onCropResult
    }

    fun setOnFilterResult(onFilterResult: ((Bitmap, PresetFilterConfig) -> Unit)?) {
        this.onFilterResult = onFilterResult
    }

    /**
     * Resets the footer highlight, then hides the color panel unless the current page is 1. Each
     * target page highlights its button and returns early if already shown, so the highlight still
     * updates. Otherwise it picks a slide direction from the current page: for example, going from
     * page 7 to page 2 slides in from the left.
     */
    internal fun showPage(pageNumber: Int) {
        highlightFooterButton(0)
        val cp: Int = binding.viewFlipper.displayedChild
        if (cp != 1) {
            hideBottomPanel()
        }

        when (pageNumber) {
            0 -> {
                // Page 0 loads its animations by resource id instead of reusing the preloaded
                // Animation fields.
                if (cp == 0) return
                binding.viewFlipper.setInAnimation(requireContext(), R.anim.slide_in_left)
                binding.viewFlipper.setOutAnimation(requireContext(), R.anim.slide_out_right)
                binding.viewFlipper.displayedChild = 0
            }
            1 -> {
                highlightFooterButton(1)
                if (cp == 0) {
                    binding.viewFlipper.setInAnimation(slideInRight)
                    binding.viewFlipper.setOutAnimation(slideOutLeft)
                } else {
                    if (cp == 1) return
                    binding.viewFlipper.setInAnimation(slideInLeft)
                    binding.viewFlipper.setOutAnimation(slideOutRight)
                }
                binding.viewFlipper.displayedChild = 1
            }
            2 -> {
                highlightFooterButton(2)
                if ((cp == 0) || (cp == 1)) {
                    binding.viewFlipper.setInAnimation(slideInRight)
                    binding.viewFlipper.setOutAnimation(slideOutLeft)
                } else {
                    if (cp == 2) return
                    binding.viewFlipper.setInAnimation(slideInLeft)
                    binding.viewFlipper.setOutAnimation(slideOutRight)
                }
                binding.viewFlipper.displayedChild = 2
            }
            3 -> {
                highlightFooterButton(3)
                if (cp == 3) return
                binding.viewFlipper.setInAnimation(slideInRight)
                binding.viewFlipper.setOutAnimation(slideOutLeft)
                binding.viewFlipper.displayedChild = 3
            }
            4 -> {
                highlightFooterButton(4)
                if (cp == 0) {
                    binding.viewFlipper.setInAnimation(slideInRight)
                    binding.viewFlipper.setOutAnimation(slideOutLeft)
                } else {
                    if (cp == 4) return
                    binding.viewFlipper.setInAnimation(slideInLeft)
                    binding.viewFlipper.setOutAnimation(slideInRight)
                }
                binding.viewFlipper.displayedChild = 4
            }
            5 -> {
                highlightFooterButton(5)
                if (cp == 5) return
                // Pages below 5 slide in from the right, and pages above it slide in from the
                // left.
                if (cp < 5) {
                    binding.viewFlipper.setInAnimation(slideInRight)
                    binding.viewFlipper.setOutAnimation(slideOutLeft)
                } else {
                    binding.viewFlipper.setInAnimation(slideInLeft)
                    binding.viewFlipper.setOutAnimation(slideInRight)
                }
                binding.viewFlipper.displayedChild = 5
            }
            6 -> {
                highlightFooterButton(6)
                if (cp == 6) return
                if (cp < 6) {
                    binding.viewFlipper.setInAnimation(slideInRight)
                    binding.viewFlipper.setOutAnimation(slideInLeft)
                } else {
                    binding.viewFlipper.setInAnimation(slideInLeft)
                    binding.viewFlipper.setOutAnimation(slideOutRight)
                }
                binding.viewFlipper.displayedChild = 6
            }
            // The main page clears every footer highlight.
            7 -> {
                highlightFooterButton(-1)
                if (cp == 7) return
                binding.viewFlipper.setInAnimation(slideInRight)
                binding.viewFlipper.setOutAnimation(slideOutLeft)
                binding.viewFlipper.displayedChild = 7
            }
        }
    }

    /**
     * -1 only resets all backgrounds. Any other index must be below the eight buttons added here.
     */
    private fun highlightFooterButton(index: Int) {
        if (footerButtons.isEmpty()) {
            footerButtons.add(binding.layoutButton)
            footerButtons.add(binding.backgroundButton)
            footerButtons.add(binding.spaceButton)
            footerButtons.add(binding.ratioButton)
            footerButtons.add(binding.blurButton)
            footerButtons.add(binding.cascadeButton)
            footerButtons.add(binding.borderButton)
            footerButtons.add(binding.adjustButton)
        }
        for (button in footerButtons) {
            button.setBackgroundResource(R.drawable.collage_footer_button)
        }
        if (index >= 0) {
            footerButtons[index].setBackgroundResource(
                R.color.collage_footer_button_color_pressed
            )
        }
    }

    /**
     * Scrapbook mode hides the grid-only controls (layout, spacing, swap, fit, center, delete,
     * grid lock) and keeps the border tools visible.
     */
    private fun hideCollageControls() {
        binding.layoutButton.visibility = View.GONE
        binding.spaceButton.visibility = View.GONE
        binding.contextSwapButton.visibility = View.GONE
        binding.contextFitButton.visibility = View.GONE
        binding.contextCenterButton.visibility = View.GONE
        binding.contextDeleteButton.visibility = View.GONE
        binding.gridLockButton.visibility = View.GONE
        binding.borderButton.visibility = View.VISIBLE
        binding.borderShadowContainer.visibility = View.VISIBLE
    }

    /**
     * Applies the single-image layout controls, which onBitmapsLoaded triggers with page 2 when
     * exactly one image loaded. In scrapbook mode it neither resizes nor switches the page.
     */
    internal fun setupCollageLayout(page: Int) {
        binding.cornerContainer.visibility = View.GONE
        binding.spaceContainer.visibility = View.GONE
        binding.blurButton.visibility = View.VISIBLE
        binding.contextDeleteButton.visibility = View.GONE
        binding.contextSwapButton.visibility = View.GONE
        binding.cascadeButton.visibility = View.VISIBLE
        binding.screenModeButton.visibility = View.VISIBLE
        binding.borderButton.visibility = View.VISIBLE
        if (!isScrapBook) {
            collageView?.setCollageSize(0, defaultCollageSize, false)
            binding.sizeSeekBar.progress = defaultCollageSize
        }
        collageView?.setBlurBitmap(
            backgroundPicker?.bitmap,
            backgroundPicker?.bitmap != null && !backgroundPicker!!.bitmap!!.isRecycled,
            blurRadius, false
        )
        if (!isScrapBook) {
            showPage(page)
        }
        if (borderScale <= 0) {
            borderScale = 1f
        }
        // With density 3 the border width becomes 9 / 3 = 3.
        BaseIcon.borderWidth = 9 / borderScale
    }

    /**
     * Continuous bars apply on every progress change. The two blur bars apply only when the drag
     * ends, in onStopTrackingTouch.
     */
    private val seekBarListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                when (seekBar.id) {
                    R.id.seekbar_round -> {
                        collageView?.setCornerRadius2(progress)
                    }
                    R.id.seekbar_padding -> {
                        collageView?.setPathPadding(progress)
                    }
                    R.id.seekbar_size -> {
                        collageView?.setCollageSizeForCurrentCollageIndex(progress, false)
                    }
                    R.id.seekbar_cascade_number -> {
                        // Offset by one so that progress 0 still means one cascade layer.
                        collageView?.setCascadeCount(progress + 1)
                    }
                    R.id.seekbar_collage_border -> {
                        if (borderScale <= 0) {
                            borderScale = 1f
                        }
                        // For example, progress 6 at density 2 gives 5 * 2 * 0.4 = 4. Progress 1
                        // gives 0.
                        BaseIcon.borderWidth = (progress - 1) * borderScale * 0.4f
                        collageView?.invalidate()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                when (seekBar.id) {
                    // Maps progress to a radius by dividing by 4 and clamping to 0..25. Progress
                    // 57 gives 14.25, which truncates to 14, and progress 120 gives 30, which is
                    // clamped to 25.
                    R.id.seekbar_collage_blur, R.id.seekbar_collage_blur_cascade -> {
                        val progress = seekBar.progress
                        var prog = progress / 4f
                        if (prog > 25) {
                            prog = 25f
                        }
                        if (prog < 0) {
                            prog = 0f
                        }
                        val isCascade = seekBar.id == R.id.seekbar_collage_blur_cascade
                        // keep the other blur seek bar in sync
                        if (isCascade) {
                            binding.blurSeekBar.progress = progress
                        } else {
                            binding.cascadeBlurSeekBar.progress = progress
                        }
                        blurRadius = prog.toInt()
                        collageView?.setBlurBitmap(
                            backgroundPicker?.bitmap,
                            backgroundPicker?.bitmap != null && !backgroundPicker!!.bitmap!!.isRecycled,
                            prog.toInt(), isCascade
                        )
                    }
                }
            }
        }

    /**
     * Does nothing when the visibility already matches. Hiding waits 100 ms, while any other
     * visibility applies at once.
     */
    internal fun setCollageViewVisibility(visibility: Int) {
        if (binding.rootLayout.visibility != visibility) {
            if (visibility == View.INVISIBLE) {
                handler.postDelayed(
                    { binding.rootLayout.visibility = visibility },
                    100
                )
            } else {
                binding.rootLayout.visibility = visibility
            }
        }
    }

    /**
     * The dialog opens only when a collage exists and its count is not exactly 1. A null collage
     * or a single image shows the error toast instead. The answer arrives in
     * observeDeleteDialogResult.
     */
    internal fun showDeleteConfirmation() {
        val bitmapCount: Int? = collageView?.firstShapeBitmapCount
        if (bitmapCount != null && bitmapCount != 1) {
            val actionBottomSheet = ActionBottomSheetDialog.newInstance(
                ActionBottomSheetData(
                    R.string.collage_lib_delete_message,
                    0,
                    R.string.yes,
                    R.string.cancel,
                    false,
                    "CollageLibDeleteDialog"
                )
            )
            actionBottomSheet.show(childFragmentManager, "CollageLibDeleteDialog")
        } else {
            val toast: Toast = Toast.makeText(
                context,
                R.string.collage_lib_delete_last_image_error_message,
                Toast.LENGTH_LONG
            )
            toast.setGravity(
                Gravity.CENTER,
                toast.xOffset / 2, toast.yOffset / 2
            )
            toast.show()
        }
    }

    /**
     * The answer arrives in observeExitDialogResult under the same tag.
     */
    internal fun showExitConfirmation() {
        val actionBottomSheet = ActionBottomSheetDialog.newInstance(
            ActionBottomSheetData(
                R.string.commonlib_exit_dialog_title,
                R.string.commonlib_exit_dialog_subtitle,
                R.string.commonlib_exit_dialog_primary_btn,
                R.string.commonlib_exit_dialog_secondary_btn,
                true,
                "CollageLibExitDialog"
            )
        )
        actionBottomSheet.show(childFragmentManager, "CollageLibExitDialog")
    }

    /**
     * Codes 1 to 6 map to the zoom and edge-limit messages. Null and any other code show nothing.
     */
    private fun showBoundaryToast(integer: Int?) {
        var string: String? = null
        when (integer) {
            1 -> string = getString(R.string.collage_lib_maximum_zoom)
            2 -> string = getString(R.string.collage_lib_minimum_zoom)
            3 -> string = getString(R.string.collage_lib_max_left)
            4 -> string = getString(R.string.collage_lib_max_right)
            5 -> string = getString(R.string.collage_lib_max_top)
            6 -> string = getString(R.string.collage_lib_max_bottom)
        }
        string?.let { msg ->
            val toast: Toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, toast.xOffset / 2, toast.yOffset / 2)
            toast.show()
        }
    }

    /**
     * Lets the collage update the size bar, then sets the button's icon and label from
     * currentViewSizeMode. In mode 0 the toast text carries the 1:1 label. A null collage takes
     * the else branch.
     */
    private fun updateViewSizeMode(showToast: Boolean) {
        collageView?.updateSizeSeekBar(binding.sizeSeekBar)
        val string: String
        if ((collageView != null) &&
            (collageView!!.currentViewSizeMode == 0)
        ) {
            binding.screenModeButton.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.collage_mode_original, 0, 0
            )
            string = "${getString(R.string.instagram)} 1:1"
            binding.screenModeButton.text = getString(R.string.hdr_fx_original)
        } else {
            binding.screenModeButton.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.collage_mode_instagram, 0, 0
            )
            string = getString(R.string.hdr_fx_original)
            binding.screenModeButton.text = getString(R.string.instagram)
        }
        if (showToast) {
            val toast: Toast = Toast.makeText(context, string, Toast.LENGTH_LONG)
            toast.setGravity(Gravity.CENTER, toast.xOffset / 2, toast.yOffset / 2)
            toast.show()
        }
    }

    /**
     * For each sticker that has a saved matrix, its final matrix is its canvas matrix followed by
     * the collage's current sticker matrix, since postConcat applies st after it. Every child must
     * be a DecorateView or the cast throws.
     */
    internal fun refreshStickerMatrices() {
        val st: Matrix? = collageView?.currentMatrixForSticker
        if ((st != null) && (binding.stickerViewContainer.childCount > 0)) {
            val count: Int = binding.stickerViewContainer.childCount
            for (i in 0 until count) {
                val view = binding.stickerViewContainer.getChildAt(i) as DecorateView
                val data: BaseData = view.data
                val imageSaveMatrix = data.imageSaveMatrix
                if (imageSaveMatrix != null) {
                    view.setMatrix(imageSaveMatrix)
                    val beforeMatrix = MyMatrix(data.canvasMatrix)
                    beforeMatrix.postConcat(st)
                    view.setMatrix(beforeMatrix)
                    view.postInvalidate()
                }
            }
        }
    }

    /**
     * Switches pages without the showPage animations or closing the color panel.
     */
    private fun showMainPage() {
        binding.viewFlipper.displayedChild = 7
        highlightFooterButton(-1)
    }

    /**
     * The result intent is built from the picked media list and the scrapbook and blur flags
     * before the activity finishes.
     */
    internal fun finishActivityWithResult() {
        activity?.setResult(
            930698,
            ResultBuilder.createResultIntent(mediaUriDataList, isScrapBook, isBlur)
        )
        activity?.finish()
    }

    /**
     * Hands the filtered bitmap and its config to the collage, makes the collage visible at once
     * and redraws it.
     */
    fun applyFilterResult(filterFragmentResultData: FilterFragmentResultData) {
        collageView?.setFilterBitmap(filterFragmentResultData.bitmap)
        collageView?.setFilterConfig(filterFragmentResultData.filterConfig)

        setCollageViewVisibility(View.VISIBLE)
        collageView?.refreshCollage()
    }

    fun refreshCollage() {
        setCollageViewVisibility(View.VISIBLE)
        collageView?.refreshCollage()
    }

    /**
     * Returns an empty list when there are no arguments, no parcel or no list inside it.
     */
    private fun getInitialMediaList(): List<CollageMediaUriData> {
        val bundle: Bundle? = arguments
        if (bundle != null) {
            val collageMultipleImageData: CollageMultipleImageData? = bundle.getParcelable(
                "multiple_selection_result"
            )
            if (collageMultipleImageData != null) {
                return collageMultipleImageData.mediaUriDataList ?: emptyList()
            }
        }
        return emptyList()
    }

    /**
     * The order is icon, then lock scales, then sticker matrices recomputed against the new
     * scales, then a redraw. The new state is also written to default preferences.
     */
    internal fun toggleGridLockState() {
        isGridLocked = !isGridLocked
        updateGridLockIcon()
        collageView?.setLockScales()
        refreshStickerMatrices()
        collageView?.invalidate()
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(
            requireContext()
        )
        preferences.edit().putBoolean(GRID_LOCK_PREF_KEY, isGridLocked).apply()
    }

    internal fun hideBottomPanel() {
        binding.colorContainer.visibility = View.INVISIBLE
    }

    /**
     * The dialog cannot be cancelled, so the user waits for loading to finish. The AtomicReference
     * carries the count of usable images from the IO thread to the main-thread callbacks.
     */
    private fun imitateBitmapWorkerTask(savedInstanceState: Bundle?, mediaUriDataList: List<CollageMediaUriData>) {
        val possibleBitmapSize = AtomicReference<Int?>(0)
        val progressDialog = ProgressDialog(context)
        progressDialog.setCancelable(false)
        progressDialog.setMessage(getString(R.string.collage_lib_loading_message))
        progressDialog.show()

        loadDisposable = Completable.fromAction {
            loadBitmapsInBackground(mediaUriDataList, possibleBitmapSize)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onBitmapsLoaded(
                        progressDialog,
                        possibleBitmapSize,
                        savedInstanceState
                    )
                },
                { throwable ->
                    try {
                        if (progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                    } catch (_: Exception) {
                    }
                    onLoadError(throwable)
                }
            )
    }

    /**
     * Runs on an IO thread. When no list was passed, it falls back to a single image path. Failed
     * decodes lower the count; for example, four URIs with one failure leave a count of 3, three
     * bitmaps and three filter configs.
     */
    private fun loadBitmapsInBackground(
        mediaUriDataList: List<CollageMediaUriData>,
        possibleBitmapSize: AtomicReference<Int?>
    ) {
        // requireArguments is satisfied whenever the fragment comes from newInstance, which always
        // sets a bundle.
        isScrapBook = requireArguments().getBoolean("is_scrap_book", false)
        isBlur = requireArguments().getBoolean("is_blur", false)

        if (mediaUriDataList.isEmpty()) {
            val savedMediaPath = arguments?.getString("selected_image_path")
            // Without a path the count stays 0, which onBitmapsLoaded treats as a load error.
            if (savedMediaPath != null) {
                possibleBitmapSize.set(1)
                val bitmapSize = BitmapUtils.calculateMaxBitmapSize(
                    context,
                    3,
                    2000f,
                    true
                )
                bitmaps.add(
                    BitmapDecoder.instance.decodeRotated(
                        savedMediaPath, bitmapSize
                    )
                )
            }
        } else {
            possibleBitmapSize.set(mediaUriDataList.size)
            // The slot count passed for sizing is at least 3, so two images size like three.
            val bitmapSize = BitmapUtils.calculateMaxBitmapSize(
                context,
                if (possibleBitmapSize.get()!! >= 3) possibleBitmapSize.get()!! else 3,
                2000f,
                true
            )
            for (i in 0 until possibleBitmapSize.get()!!) {
                val bitmap = BitmapLoader.loadBitmap(
                    context,
                    mediaUriDataList[i].uri,
                    mediaUriDataList[i].path,
                    bitmapSize,
                    isScrapBook
                )
                if (bitmap != null) {
                    bitmaps.add(bitmap)
                } else {
                    possibleBitmapSize.set(possibleBitmapSize.get()!! - 1)
                }
            }
        }

        // Exactly one default filter config per bitmap kept, which keeps the indexes of
        // filterConfigs and bitmaps aligned.
        for (i in 0 until possibleBitmapSize.get()!!) {
            filterConfigs.add(PresetFilterConfig())
        }
    }

    /**
     * Runs on the main thread after loading. A zero count, an empty list or a null decode ends the
     * editor with an error toast. The back callback is disabled first so finishing is not
     * intercepted.
     */
    private fun onBitmapsLoaded(
        progressDialog: ProgressDialog,
        possibleBitmapSize: AtomicReference<Int?>,
        savedInstanceState: Bundle?
    ) {
        try {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        } catch (_: Exception) {
        }
        if (possibleBitmapSize.get()!! <= 0 || bitmaps.isEmpty() || bitmaps.any { it == null }) {
            val toast: Toast = Toast.makeText(
                context,
                R.string.collage_lib_loading_error_message,
                Toast.LENGTH_LONG
            )
            toast.setGravity(Gravity.CENTER, toast.xOffset / 2, toast.yOffset / 2)
            toast.show()
            backPressedCallback.isEnabled = false
            finishActivityWithResult()
            return
        }

        if (!isScrapBook) {
            updateGridLockIcon()
        }

        // bitmaps.size may be below the initial media count, so the layout icons are swapped when
        // the arrays differ.
        if (!GlyphBase.layoutIcons[bitmaps.size - 1].contentEquals(adapter!!.items)) {
            adapter!!.setItems(GlyphBase.layoutIcons[bitmaps.size - 1])
            adapter!!.notifyDataSetChanged()
        }
        if (isScrapBook) {
            scrapRemoveBitmap = BitmapFactory.decodeResource(
                resources, R.drawable.scrapbook_remove
            )
            scrapScaleBitmap = BitmapFactory.decodeResource(
                resources, R.drawable.scrapbook_scale
            )
        }
        if (isScrapBook) {
            shadowDrawable = ContextCompat.getDrawable(
                requireContext(), R.drawable.shadow_7
            ) as NinePatchDrawable?
        }

        // A pattern image is passed only if one arrived before the collage existed and its bitmap
        // is still usable.
        collageView = CollageView(
            requireContext(),
            screenWidth,
            screenHeight,
            itemWidth,
            itemHeight,
            bitmaps,
            shadowDrawable,
            scrapRemoveBitmap,
            scrapScaleBitmap,
            isPatternImageNeeded && backgroundPicker?.bitmap != null && !backgroundPicker!!.bitmap!!.isRecycled,
            backgroundPicker?.bitmap, filterConfigs
        )
        isPatternImageNeeded = false

        // Each listener object receives this fragment and calls back into its internal members.
        collageView!!.setCheckDecorateViewPositionsListener(
            CollageFragmentImitateBitmapWorkerTaskClosure2x2(this)
        )

        collageView!!.setParameterListSwapListener(
            CollageFragmentImitateBitmapWorkerTaskClosure2x3(this)
        )

        collageView!!.setFooterVisibilityListener(
            CollageFragmentImitateBitmapWorkerTaskClosure2x4(this)
        )

        collageView!!.setCreateDeleteDialogListener(
            CollageFragmentImitateBitmapWorkerTaskClosure2x5(this)
        )

        collageView!!.setSeekbarSizeMaxListener(
            CollageFragmentImitateBitmapWorkerTaskClosure2x6(this)
        )

        collageView!!.setAdapterSizeChangeListener(
            CollageFragmentImitateBitmapWorkerTaskClosure2x7(this)
        )

        collageView!!.setVisibilityForSingleImageChangeListener(
            CollageFragmentImitateBitmapWorkerTaskClosure2x8(this)
        )

        collageView!!.setOpenFilterFragment(
            CollageFragmentImitateBitmapWorkerTaskClosure2x9(this)
        )

        // Index 0 places the collage below every other child of rootLayout.
        binding.rootLayout.addView(collageView, 0)
        // One image gets the single-image controls on page 2. Several images start with blur
        // radius 0.
        if (possibleBitmapSize.get()!! == 1) {
            setupCollageLayout(2)
        } else {
            blurRadius = 0
        }

        if (isScrapBook) {
            hideCollageControls()
        }

        binding.selectImageSwapContainer.visibility = View.INVISIBLE
        binding.selectImageFilterContainer.visibility = View.INVISIBLE

        binding.stickerViewContainer.setOnHierarchyChangeListener(
            HierarchyListener(this)
        )

        binding.linePicker.colors = ColorPalette.gradientColors
        binding.linePicker.selectedColor = -1
        // The chosen color goes into the static BaseIcon.borderColor, followed by a redraw.
        binding.linePicker.setOnColorChangedListener { newColor ->
            BaseIcon.borderColor = newColor
            collageView?.invalidate()
        }

        // A fresh TextHelper replaces any lazy one. After recreation, the text fragment is
        // restored into the sticker container.
        textHelper = TextHelper()
        if (savedInstanceState != null) {
            textHelper!!.restoreTextFragment(
                activity, binding.stickerViewContainer,
                R.id.collage_text_view_fragment_container
            )
        }
    }

    /**
     * Load errors are only logged here. The progress dialog is closed by the caller beforehand.
     */
    private val onLoadError: (Throwable) -> Unit = { throwable ->
        throwable.printStackTrace()
    }

    /**
     * Renders the collage with its stickers on an IO thread. Before Android Q it writes a JPEG
     * file under external storage, and a write failure yields a null path. From Q on it inserts a
     * Pictures entry into MediaStore and writes through the returned URI, returning the resolved
     * path even if that write fails.
     */
    private fun imitateSaveTask() {
        binding.savingLoadingLayout.visibility = View.VISIBLE
        val progressDialog = ProgressDialog(context)
        progressDialog.setMessage(getString(R.string.collage_lib_saving_message))
        progressDialog.show()
        saveDisposable = Single.fromCallable<String?> {
            // In RxJava 2, a null returned from fromCallable is delivered as an error, so a failed
            // render or pre-Q write only reaches the error branch.
            val bitmap = collageView!!.createBitmapForSave(binding.stickerViewContainer)
                ?: return@fromCallable null
            var path: String? = null
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    val timestamp = System.currentTimeMillis().toString()
                    path = Environment.getExternalStorageDirectory().toString() +
                            getString(R.string.directory) + timestamp + ".jpg"
                    val file = File(path)
                    file.parentFile?.mkdirs()
                    val stream: OutputStream = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    stream.flush()
                    stream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    path = null
                }
            } else {
                val values = ContentValues()
                // The display name is the current time in milliseconds.
                values.put("_display_name", System.currentTimeMillis())
                values.put("mime_type", "image/jpeg")
                values.put("relative_path", Environment.DIRECTORY_PICTURES)
                val uri = requireContext().contentResolver
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                path = uri?.let { FilePathResolver.getPath(requireContext(), it) }
                try {
                    val contentResolver = requireActivity().contentResolver
                    val stream: OutputStream = contentResolver.openOutputStream(uri!!)!!
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    stream.flush()
                    stream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            path
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ path ->
                logPatternEvent()
                try {
                    if (progressDialog.isShowing) {
                        progressDialog.cancel()
                    }
                } catch (_: Exception) {
                }
                binding.savingLoadingLayout.visibility = View.GONE
                if (path != null) {
                    startActivity(ImageShareActivity.newIntent(requireContext(), path))
                    scanFile(path)
                    // App-specific events: the blur flag picks the event for two of them, and
                    // scrapbook mode adds two more.
                    ActivityHelper.logEventIfSameApp(
                        activity,
                        "com.elvalia.colorizer.lite", PHEventName.COLLAGE_PHOTO_SAVED
                    )
                    ActivityHelper.logEventIfSameApp(
                        activity,
                        "com.elvalia.colorme",
                        if (isBlur) PHEventName.BLUR_PHOTO else PHEventName.PHOTO_COLLAGE
                    )
                    ActivityHelper.logEventIfSameApp(
                        activity,
                        "com.elvalia.pip_collage",
                        if (isBlur) PHEventName.BLUR_PHOTO else PHEventName.PHOTO_COLLAGE
                    )
                    if (isScrapBook) {
                        ActivityHelper.logEventIfSameApp(
                            activity,
                            "com.elvalia.photo_background_changer",
                            PHEventName.SCRAPBOOK_SAVED
                        )
                        ActivityHelper.logEventIfSameApp(
                            activity,
                            "com.elvalia.pip_collage",
                            PHEventName.SCRAPBOOK_PHOTO
                        )
                    }
                    ActivityHelper.logEventIfSameApp(
                        activity,
                        "com.elvalia.tbt",
                        PHEventName.COLLAGE_SAVED
                    )
                }
            }, {
                // Failures only close the progress UI, so the user stays in the editor.
                try {
                    if (progressDialog.isShowing) {
                        progressDialog.cancel()
                    }
                } catch (_: Exception) {
                }
                binding.savingLoadingLayout.visibility = View.GONE
            })
    }

    /**
     * Dereferences collageView, so it must run after loading; it is called from the save success
     * path. The last argument tells whether the collage's background mode is 0.
     */
    internal fun logPatternEvent() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        BackgroundAnalytics.logBackgroundSaved(
            requireContext(),
            firebaseAnalytics,
            backgroundPicker,
            collageView!!.patternPaint,
            "collage",
            collageView!!.backgroundMode == 0
        )
    }

    /**
     * Broadcasts a scan request for the saved file path.
     */
    internal fun scanFile(path: String) {
        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        scanIntent.data = Uri.fromFile(File(path))
        activity?.sendBroadcast(scanIntent)
    }

    private fun observeDeleteDialogResult() {
        // A confirmed delete removes the selected shape, and cancel does nothing.
        ActionBottomSheetDialog.observeResult(
            "CollageLibDeleteDialog",
            childFragmentManager,
            viewLifecycleOwner
        ) {
            when (it) {
                ActionBottomSheetResult.PrimaryBtnClick -> {
                    collageView?.deleteSelectedShape()
                }
                ActionBottomSheetResult.SecondaryBtnClick -> {

                }
            }
        }
    }

    private fun observeExitDialogResult() {
        ActionBottomSheetDialog.observeResult(
            "CollageLibExitDialog",
            childFragmentManager,
            viewLifecycleOwner
        ) {
            when (it) {
                ActionBottomSheetResult.PrimaryBtnClick -> {
                    // The callback is disabled before finishing, so back presses during the finish
                    // reach the activity.
                    backPressedCallback.isEnabled = false
                    finishActivityWithResult()
                }
                ActionBottomSheetResult.SecondaryBtnClick -> {

                }
            }
        }
    }

    private fun observeLockDialogResult() {
        ActionBottomSheetDialog.observeResult(
            "CollageLibLockDialog",
            childFragmentManager,
            viewLifecycleOwner
        ) {
            when (it) {
                // Confirmation only comes from the unlock dialog, so toggling here unlocks the
                // grid.
                ActionBottomSheetResult.PrimaryBtnClick -> {
                    toggleGridLockState()
                }
                ActionBottomSheetResult.SecondaryBtnClick -> {

                }
            }
        }
    }

    /**
     * These statics are shared across instances and exposed to Java through JvmField. onCreate
     * resets all of them except the two aspect ratios.
     */
    companion object {
        @JvmField
        var isGridLocked = false
        /**
         * Preference key under which toggleGridLockState stores the lock state.
         */
        private const val GRID_LOCK_PREF_KEY = "is_grid_locked2"
        /**
         * Request code matched in onActivityResult for the pattern image chooser.
         */
        private const val REQUEST_PATTERN_IMAGE = 244
        /**
         * Action codes passed to collageView.applyContextAction. Zoom and move results turn into
         * boundary toasts.
         */
        private const val ACTION_FIT = 0
        private const val ACTION_CENTER = 1
        private const val ACTION_ROTATE_RIGHT = 2
        private const val ACTION_ROTATE_LEFT = 3
        private const val ACTION_FLIP_HORIZONTAL = 4
        private const val ACTION_FLIP_VERTICAL = 5
        private const val ACTION_ROTATE_NEGATIVE = 6
        private const val ACTION_ROTATE_POSITIVE = 7
        private const val ACTION_ZOOM_IN = 8
        private const val ACTION_ZOOM_OUT = 9
        private const val ACTION_MOVE_LEFT = 10
        private const val ACTION_MOVE_RIGHT = 11
        private const val ACTION_MOVE_UP = 12
        private const val ACTION_MOVE_DOWN = 13

        /**
         * Set from the selected aspect ratio, or 0f when the selected item has none.
         */
        @JvmField
        var widthRatio = 1f

        @JvmField
        var heightRatio = 1f

        @JvmField
        var isScrapBook: Boolean = false

        @JvmField
        var isBlur: Boolean = false

        @JvmField
        var blurRadius: Int = 14

        /**
         * Copies the given bundle into a new one, so the fragment always has non-null arguments
         * even for a null bundle.
         */
        fun newInstance(bundle: Bundle?): CollageFragment {
            val fragment = CollageFragment()
            val arguments = Bundle()
            if (bundle != null) {
                arguments.putAll(bundle)
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
