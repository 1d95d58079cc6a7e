/*
 * State lives in the fragment: the photo, the selected flags on the mode and colour items, and the
 * strength. Every change re-renders through SketchRenderer into sketch, which is shown and handed
 * to the result listener on done. setBitmap must be called before onViewCreated for the first
 * render to draw; otherwise nothing draws until the next change. Mode cells are inflated once per
 * view, while colour cells are rebuilt on each selection.
 */
package com.elvalia.imagesketchlib

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.sketch.binding.SketchModeViewBinding

import com.elvalia.imagesketchlib.colorview.SketchColorItemViewState
import com.elvalia.imagesketchlib.editview.SketchColorItemFactory
import com.elvalia.imagesketchlib.sketchmodelayout.SketchModeItem
import com.elvalia.imagesketchlib.sketchmodelayout.SketchModeItemFactory
import com.elvalia.imagesketchlib.sketchview.SketchRenderer
import com.elvalia.imagesketchlib.slider.StartPointSlider
import com.elvalia.imagesketchlib.slider.StartPointSliderMode
import com.elvalia.imagesketchlib.util.HexColorParser

/**
 * The sketch editor: the modes of [SketchModeItemFactory], the palette of the chosen mode, and the
 * start-point slider that sets how strong the lines are. The host hands the photo in with
 * [setBitmap]; done hands the sketch to the result listener, back to the back listener.
 */
class SketchEditFragment : Fragment() {

    /**
     * While null, render returns early, so no sketch exists and done does nothing.
     */
    private var bitmap: Bitmap? = null

    private var resultListener: ((Bitmap) -> Unit)? = null

    private var backListener: (() -> Unit)? = null

    /**
     * selectMode sets the selected flags on these items; render reads them back.
     */
    private val modeItems: List<SketchModeItem> = SketchModeItemFactory.instance.items

    private var colorItems: List<SketchColorItemViewState> = emptyList()

    /**
     * Starts at DEFAULT_STRENGTH (50) and then follows the slider.
     */
    private var strength = DEFAULT_STRENGTH

    /**
     * Output of the latest render; it is what done hands over.
     */
    private var sketch: Bitmap? = null

    private lateinit var root: View

    /**
     * One binding per mode item, in the same order, so binding i shows modeItems[i].
     */
    private var modeBindings: List<SketchModeViewBinding> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.fragment_sketch_edit, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<View>(R.id.imgBack).setOnClickListener { backListener?.invoke() }
        view.requireViewById<View>(R.id.imgDone).setOnClickListener { sketch?.let { resultListener?.invoke(it) } }

        val slider = view.requireViewById<StartPointSlider>(R.id.progressStartPointSlider)
        slider.setState(100f, strength, StartPointSliderMode.DEFAULT)
        // Every slider change re-renders at once with the new strength.
        slider.onProgressChangeListener = { progress ->
            strength = progress
            render()
        }

        val modeLayout = view.requireViewById<LinearLayout>(R.id.sketchModeLayout)
        modeBindings = modeItems.map { item ->
            DataBindingUtil.inflate<SketchModeViewBinding>(layoutInflater, R.layout.item_sketch_mode, modeLayout, true).apply {
                setSketchModel(item)
                root.setOnClickListener { selectMode(item) }
            }
        }
        // Keeps an item already flagged as selected, else the first item; first() throws if the
        // factory gives no modes.
        selectMode(modeItems.firstOrNull { it.selected } ?: modeItems.first())
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setResultListener(resultListener: ((Bitmap) -> Unit)?) {
        this.resultListener = resultListener
    }

    fun setBackListener(backListener: (() -> Unit)?) {
        this.backListener = backListener
    }

    private fun selectMode(item: SketchModeItem) {
        // Identity comparison leaves exactly one mode flagged, which render's first { selected }
        // relies on.
        modeItems.forEach { it.selected = it === item }
        // Every cell is rebound and executed immediately, so the previous mode's highlight clears
        // before the render.
        modeBindings.forEachIndexed { i, binding ->
            binding.setSketchModel(modeItems[i])
            binding.executePendingBindings()
        }
        // SKETCH_DOUBLE gets the double-colour palette; every other mode gets the single-colour
        // one.
        colorItems = if (item.sketchMode == SketchMode.SKETCH_DOUBLE) {
            SketchColorItemFactory.instance.doubleColorItems
        } else {
            SketchColorItemFactory.instance.singleColorItems
        }
        // render uses the first flagged colour, so after a mode change the palette's first colour
        // is used.
        colorItems.firstOrNull()?.selected = true
        showColors()
        render()
    }

    private fun showColors() {
        val colorLayout = root.requireViewById<LinearLayout>(R.id.sketchColorView)
        // The whole row is rebuilt; the selected colour is drawn opaque and the others at 0.6
        // alpha.
        colorLayout.removeAllViews()
        colorItems.forEach { item ->
            colorLayout.addView(View(requireContext()).apply {
                background = colorDrawable(item)
                alpha = if (item.selected) 1f else 0.6f
                setOnClickListener {
                    colorItems.forEach { it.selected = it === item }
                    showColors()
                    render()
                }
            }, LinearLayout.LayoutParams(itemSize() / 2, itemSize() / 2))
        }
    }

    private fun colorDrawable(item: SketchColorItemViewState): GradientDrawable {
        val data = item.colorData
        val colors = when {
            data.gradientColors != null -> HexColorParser.parseColors(data.gradientColors)
            // The fallback repeats the single colour so the two-stop gradient draws as a solid
            // oval.
            data.secondColor != null -> intArrayOf(Color.parseColor(data.firstColor), Color.parseColor(data.secondColor))
            else -> intArrayOf(Color.parseColor(data.firstColor), Color.parseColor(data.firstColor))
        }
        return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply { shape = GradientDrawable.OVAL }
    }

    private fun render() {
        val photo = bitmap ?: return
        val mode = modeItems.first { it.selected }.sketchMode
        // Colour data is null when the palette is empty or has no flagged item.
        sketch = SketchRenderer.render(photo, mode, strength, colorItems.firstOrNull { it.selected }?.colorData)
        root.requireViewById<ImageView>(R.id.sketchView).setImageBitmap(sketch)
    }

    /**
     * 56 dp converted to pixels and truncated to an int.
     */
    private fun itemSize() = (resources.displayMetrics.density * 56).toInt()

    companion object {
        private const val DEFAULT_STRENGTH = 50f

        @JvmStatic
        fun newInstance(): SketchEditFragment = SketchEditFragment()
    }
}
