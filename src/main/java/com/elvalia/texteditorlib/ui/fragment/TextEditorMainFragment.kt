/*
 * Holds the editor screen together. StyleableTextView draws and moves the texts,
 * TextStyleViewModel keeps each text's style by id, and the panels change the selected text
 * through both so the stored style and the drawing agree. The photo reaches
 * TextEditorMainViewModel from the host through setBitmap, or from the picture path saved in the
 * state. Once it is created, the deep link's text is added. editingId decides whether the input's
 * done adds a new text or changes an existing one. Results and back go out through the listeners
 * the host sets.
 */
package com.elvalia.texteditorlib.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.texteditor.bindings.AddTextBinding
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.fontslib.model.FontDetailRequest
import com.elvalia.texteditorlib.sticker.shader.ShaderData
import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.sticker.IdGenerator
import com.elvalia.texteditorlib.ui.data.model.TextStyleData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorBackgroundData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorFontData
import com.elvalia.texteditorlib.ui.data.model.font.TextStyleFontData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowData
import com.elvalia.texteditorlib.ui.view.alignment.AlignmentType
import com.elvalia.texteditorlib.ui.view.TextControllerType
import com.elvalia.texteditorlib.ui.view.preset.PresetCategory
import net.elvalia.marketlibrary.ui.MarketDetailListener
import net.elvalia.marketlibrary.ui.MarketType
import net.elvalia.marketlibrary.ui.main.MainMarketFragment
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

/**
 * The text editor: the photo with its texts. Add text opens the input; done adds the text (or
 * changes the text being edited); a tap on the selected text edits it; a drag moves it. Apply
 * hands the photo with the texts drawn in to the host; cancel goes back. The font panel's store
 * button opens the font market over the editor; a pack used there closes it on the font panel.
 */
class TextEditorMainFragment : Fragment(), MarketDetailListener {

    private lateinit var binding: AddTextBinding

    private lateinit var viewModel: TextEditorMainViewModel

    private lateinit var textStyleViewModel: TextStyleViewModel

    private lateinit var fontsViewModel: FontsViewModel

    private lateinit var presetsViewModel: PresetsViewModel

    private var bitmap: Bitmap? = null

    private var editingId: Int? = null

    private var resultListener: ((TextEditorResultData) -> Unit)? = null

    private var backListener: (() -> Unit)? = null

    private val textDeepLinkData: DeepLinkResult.TextDeepLinkData?
        get() = arguments?.getParcelable(KEY_TEXT_DEEP_LINK_DATA)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each view model is scoped to this fragment, so the styles and fonts outlive a
        // configuration change.
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        viewModel = ViewModelProvider(this, factory).get(TextEditorMainViewModel::class.java)
        textStyleViewModel = ViewModelProvider(this, factory).get(TextStyleViewModel::class.java)
        fontsViewModel = ViewModelProvider(this, factory).get(FontsViewModel::class.java)
        presetsViewModel = ViewModelProvider(this, factory).get(PresetsViewModel::class.java)
        // Only a view model still in its initial state takes the photo; the saved path goes along
        // when there is saved state.
        if (viewModel.state.value == BitmapState.Initial) {
            viewModel.setBitmap(bitmap, savedInstanceState?.getString(KEY_PICTURE_PATH))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // lifecycleOwner lets the layout's LiveData bindings follow the view's lifecycle.
        binding = DataBindingUtil.inflate(inflater, R.layout.add_text, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The editor opens on the add-text panel.
        binding.setTextState(TextInputState(TextControllerType.ADD_TEXT))

        binding.imageViewCancelButton.setOnClickListener { backListener?.invoke() }
        binding.backgroundImage.setOnClickListener { applyText() }

        binding.addTextControllerView.onTextDone = ::onTextDone
        binding.styleableTextView.onEditText = ::editText
        // A text removed in the view has its style removed from the view model as well.
        binding.styleableTextView.onTextRemoved = { id -> textStyleViewModel.removeTextStyle(id) }
        binding.textControllerView.onTypeSelected = ::onTypeSelected
        setupPanels()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textStyleViewModel.getStateLiveData().observe(viewLifecycleOwner) { binding.setViewState(it) }
        fontsViewModel.getViewStatesLiveData().observe(viewLifecycleOwner) { binding.textControllerView.fontSelectionView.setItems(it) }
        presetsViewModel.getPresetItemViewStatesLiveData().observe(viewLifecycleOwner) { binding.textControllerView.presetSelectionView.setItems(it) }
        // Runs each time a Created state is observed, which includes after the view is recreated;
        // the guards in addDeepLinkText keep the link's text from being added twice.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is BitmapState.Created) {
                binding.styleableTextView.setBitmap(state.bitmap)
                addDeepLinkText()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The path lets onCreate restore the photo after the fragment is recreated.
        outState.putString(KEY_PICTURE_PATH, viewModel.getPicturePath())
    }

    /**
     * Takes effect only when called before onCreate, which hands the photo to the view model once.
     */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setResultListener(resultListener: ((TextEditorResultData) -> Unit)?) {
        this.resultListener = resultListener
    }

    fun setBackListener(backListener: (() -> Unit)?) {
        this.backListener = backListener
    }

    /**
     * The deep link's text is added once, when the photo is first in place, in the link's style; with a font id
     * it is added once that font has loaded (in the default font when it does not).
     */
    private fun addDeepLinkText() {
        val link = textDeepLinkData ?: return
        // Nothing is added for blank text or once any text style exists.
        if (link.text.isBlank() || textStyleViewModel.getStyleIds().isNotEmpty()) return
        val style = linkStyle(link)
        // Without a font id, the text goes in straight away in the link's style.
        if (link.fontId.isNullOrEmpty()) return addText(link.text, style)
        fontsViewModel.fetchFontDetail(style.fontData.fontDetailRequest).subscribe { response ->
            if (textStyleViewModel.getStyleIds().isEmpty()) {
                addText(link.text, style.copy(fontData = style.fontData.copy(fontItem = response.data?.fontItem)))
            }
        }
    }

    /**
     * The link's font, colours (letters, box, shadow: written as the code's colours are, "#rrggbb"), shadow blur
     * and offset, and alignment (left, center, right); an empty or unreadable value keeps the default.
     */
    private fun linkStyle(link: DeepLinkResult.TextDeepLinkData): TextStyleData {
        // A colour id becomes a flat two-stop colour: "ff0000" gets a leading # to become
        // "#ff0000", and anything Color.parseColor rejects gives null.
        fun color(id: String?) = id?.takeIf { it.isNotEmpty() }?.let { if (it.startsWith("#")) it else "#$it" }
            ?.takeIf { runCatching { Color.parseColor(it) }.isSuccess }?.let { ShaderData.Color(arrayListOf(it, it)) }
        // Starts from the default style, so every field the link leaves out keeps its default.
        val style = TextStyleData(null, text = link.text)
        val shadow = style.shadowData
        return style.copy(
            fontData = link.fontId?.takeIf { it.isNotEmpty() }?.let { TextStyleFontData(FontDetailRequest(it)) } ?: style.fontData,
            colorData = style.colorData.copy(
                fontColorData = color(link.colorId)?.let { TextStyleColorFontData(it) } ?: style.colorData.fontColorData,
                backgroundColorData = TextStyleColorBackgroundData(color(link.backgroundColorId))
            ),
            shadowData = TextStyleShadowData(
                link.shadow?.toFloatOrNull()?.let { shadow.shadow1Alpha.copy(value = it) } ?: shadow.shadow1Alpha,
                shadow.shadow1Position.copy(
                    shadowHorizontalValue = link.shadowX?.toFloatOrNull() ?: shadow.shadow1Position.shadowHorizontalValue,
                    shadowVerticalValue = link.shadowY?.toFloatOrNull() ?: shadow.shadow1Position.shadowVerticalValue
                ),
                color(link.shadowColorId)?.let { TextStyleShadowColorData(it) } ?: shadow.shadowColorData
            ),
            alignmentData = AlignmentType.values().firstOrNull { it.name.equals(link.alignment, true) }
                ?.let { style.alignmentData.copy(alignmentType = it) } ?: style.alignmentData
        )
    }

    private fun onTypeSelected(type: TextControllerType) {
        binding.setTextState(TextInputState(type))
        // Opening add text clears editingId, so the next done adds a new text, and shows an empty
        // input.
        if (type == TextControllerType.ADD_TEXT) {
            editingId = null
            binding.addTextControllerView.show(null)
        }
    }

    /** Each panel's change goes to the selected text's style and to its drawing. */
    private fun setupPanels() {
        val controller = binding.styleableTextView.controller
        // A list entry applies its preset style; any other item resets the selected text to the
        // default style. The style goes to the view model first, then each part goes to the
        // drawing.
        binding.textControllerView.presetSelectionView.onPresetSelected = { item ->
            presetsViewModel.selectPresetItem(item)
            val style = if (item is PresetCategory.PresetListEntry) item.presetItem.textStyleData else TextStyleData(null)
            updateSelected { id ->
                textStyleViewModel.applyStyle(id, style, null)
                // A font item that has not loaded passes a null typeface.
                controller.applyTypeface(style.fontData.fontItem?.typeFace)
                controller.applyColorFont(style.colorData.fontColorData)
                controller.applyColorStroke(style.colorData.strokeColorData)
                controller.applyColorBackground(style.colorData.backgroundColorData)
                controller.applyShadowAdjust(style.shadowData.shadow1Alpha)
                controller.applyShadowColor(style.shadowData.shadowColorData)
                controller.applyShadowPosition(style.shadowData.shadow1Position)
                controller.applyAlignment(style.alignmentData)
            }
        }
        binding.textControllerView.fontSelectionView.onFontSelected = { font ->
            fontsViewModel.selectViewState(font)
            updateSelected { id -> textStyleViewModel.updateFont(id, font.fontData); controller.applyTypeface(font.fontData.fontItem?.typeFace) }
        }
        // commitNow adds the market at once, as a child fragment in this fragment's
        // containerFontMarket.
        binding.textControllerView.fontSelectionView.onStoreClicked = {
            childFragmentManager.beginTransaction()
                .replace(R.id.containerFontMarket, MainMarketFragment.newInstance(MarketType.FONTS), MainMarketFragment.TAG)
                .commitNow()
        }
        val colorPanel = binding.textControllerView.colorControllerView
        // Each panel below writes its change to the stored style first and then to the drawing,
        // for the selected text only.
        colorPanel.colorFont.onColorFontChanged = { data ->
            updateSelected { id -> textStyleViewModel.updateFontColor(id, data); controller.applyColorFont(data) }
        }
        colorPanel.colorStroke.onColorStrokeChanged = { data ->
            updateSelected { id -> textStyleViewModel.updateStrokeColor(id, data); controller.applyColorStroke(data) }
        }
        colorPanel.colorBackground.onColorBackgroundChanged = { data ->
            updateSelected { id -> textStyleViewModel.updateBackgroundColor(id, data); controller.applyColorBackground(data) }
        }
        val shadowPanel = binding.textControllerView.shadowControllerView
        shadowPanel.shadowAdjust.onShadowAdjustChanged = { data ->
            updateSelected { id -> textStyleViewModel.updateShadowAdjust(id, data); controller.applyShadowAdjust(data) }
        }
        shadowPanel.shadowPosition.onShadowPositionChanged = { data ->
            updateSelected { id -> textStyleViewModel.updateShadowPosition(id, data); controller.applyShadowPosition(data) }
        }
        shadowPanel.shadowColor.onShadowColorChanged = { data ->
            updateSelected { id -> textStyleViewModel.updateShadowColor(id, data); controller.applyShadowColor(data) }
        }
        binding.textControllerView.alignmentControllerView.onAlignmentChanged = { data ->
            updateSelected { id -> textStyleViewModel.updateAlignment(id, data); controller.applyAlignment(data) }
        }
    }

    /** A pack used in the market: the market closes on the font panel, which lists the pack's fonts. */
    override fun onDetailSelected(marketDetail: MarketDetailModel) {
        // The market is removed synchronously, then the font panel is selected; with no market
        // open, only the panel changes.
        childFragmentManager.findFragmentByTag(MainMarketFragment.TAG)?.let {
            childFragmentManager.beginTransaction().remove(it).commitNow()
        }
        binding.textControllerView.selectType(TextControllerType.FONT)
    }

    /**
     * The other market action does nothing here.
     */
    override fun onDetailAction(marketDetail: MarketDetailModel) = Unit

    private fun updateSelected(update: (Int) -> Unit) {
        // With no selected text the change is dropped; the redraw afterwards shows the change.
        val id = binding.styleableTextView.controller.getSelectedId() ?: return
        update(id)
        binding.styleableTextView.invalidate()
    }

    private fun editText(id: Int) {
        // Remembered for onTextDone; the input opens with the current text, or empty when there is
        // no stored style.
        editingId = id
        binding.addTextControllerView.show(textStyleViewModel.getTextStyle(id)?.text)
    }

    private fun onTextDone(text: String) {
        val id = editingId
        // Cleared at once, so each edit covers only one done.
        editingId = null
        // An id whose style getTextStyle no longer finds adds a new text instead.
        if (id != null && textStyleViewModel.getTextStyle(id) != null) {
            textStyleViewModel.updateText(id, text)
            binding.styleableTextView.controller.updateText(id, text)
            binding.styleableTextView.invalidate()
        } else {
            addText(text)
        }
    }

    private fun addText(text: String, textStyleData: TextStyleData = TextStyleData(null, text = text)) {
        // A fresh id keys both the stored style and the drawn text; the style is stored first.
        val id = IdGenerator.instance.nextId()
        textStyleViewModel.putTextStyle(id, textStyleData)
        binding.styleableTextView.addText(id, textStyleData)
    }

    /** A pro style stays unapplied while the user has neither premium nor a watched rewarded ad. */
    private fun applyText() {
        // Nothing is handed out while isStateDirty holds. Otherwise the listener gets the photo
        // copy with the texts drawn in, or null when there is no photo.
        if (textStyleViewModel.isStateDirty()) return
        resultListener?.invoke(TextEditorResultData(binding.styleableTextView.getResultBitmap()))
    }

    companion object {
        private const val KEY_TEXT_DEEP_LINK_DATA = "KEY_TEXT_DEEP_LINK_DATA"
        private const val KEY_PICTURE_PATH = "KEY_PICTURE_PATH"

        @JvmStatic
        fun newInstance(textDeepLinkData: DeepLinkResult.TextDeepLinkData?): TextEditorMainFragment =
            TextEditorMainFragment().apply {
                // The link may be null; textDeepLinkData then reads null and no text is added.
                arguments = Bundle().apply { putParcelable(KEY_TEXT_DEEP_LINK_DATA, textDeepLinkData) }
            }
    }
}
