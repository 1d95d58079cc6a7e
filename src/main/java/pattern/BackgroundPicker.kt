/*
 * Drives a two-level background chooser. Clicks in the main list set selectedPosition and redraw
 * the list, then either clear the background, swap a colour or gradient adapter into colorList, or
 * decode a pattern tile and report it. Pattern tiles come from patternFiles, which reloadPatterns
 * rebuilds from disk and copies into SelectedPatterns. setup has to run first so that colorList
 * has a layout manager and the list is filled. The pattern browser's add and remove callbacks call
 * reloadPatterns, so the list follows the folders on disk, and handleImageResult replaces and
 * recycles the picked bitmap.
 */
package pattern

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.linecolorpicker.ColorPalette
import image.loadBitmap
import java.io.File

/**
 * The collage's background choices: the list shows "none", "colour", "gradient", then a tile of each
 * downloaded pattern; colour and gradient open the colour row under it. A picked image (from the
 * system picker) becomes [bitmap]; the pattern browser opens over the screen in
 * pattern_fragment_container.
 */
class BackgroundPicker(
    activity: Activity,
    private val listener: Listener,
    private val colorContainer: LinearLayout,
    private val colorList: RecyclerView,
    private var selectedColor: Int,
    private var normalColor: Int
) {
    /**
     * onPatternColorSelected and onColorSelected both fire for one plain colour tap, in that
     * order; onGradientSelected gets the orientation and the start and end colours of one pair.
     */
    interface Listener {
        fun onPatternColorSelected(color: Int)
        fun onColorSelected(color: Int)
        fun onBackgroundCleared()
        /**
         * id is the tile's index in patternFiles (adapter position minus FIXED_ITEMS), and this
         * class always passes 0 as blendModes.
         */
        fun onPatternSelected(id: Int, bitmap: Bitmap?, blendModes: Int)
        fun onPatternImageSelected(bitmap: Bitmap)
        fun onGradientSelected(orientation: GradientDrawable.Orientation, i: Int, i1: Int)
    }

    /**
     * Only the application context is kept, for pattern folders and image loading, so the picker
     * holds no activity.
     */
    private val context: Context = activity.applicationContext

    /** The picked background image. */
    var bitmap: Bitmap? = null

    /** The pattern tiles: the first image of each downloaded pattern folder. */
    private val patternFiles = ArrayList<File>()

    /** Which background the list last picked (an adapter position), -1 for none. */
    var selectedPosition = -1
        private set

    /**
     * Positions 0 to 2 are the fixed choices and every later position is a pattern tile; for
     * example, position 4 shows patternFiles[1].
     */
    val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // 56 dp in pixels; at density 3 this gives 168 px squares.
            val size = (parent.resources.displayMetrics.density * 56).toInt()
            val view = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as ImageView
            when (position) {
                // The fixed tiles preview their choice: white for none, the first preset colour,
                // and the first gradient pair.
                0 -> view.setImageDrawable(ColorDrawable(0xFFFFFFFF.toInt()))
                1 -> view.setImageDrawable(ColorDrawable(ColorPalette.presetColors[0]))
                2 -> view.setImageDrawable(GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, GRADIENTS[0]))
                else -> view.setImageBitmap(decodeTile(patternFiles[position - FIXED_ITEMS], 128))
            }
            // The highlight is drawn at bind time, so a change of selectedPosition only shows once
            // the list is redrawn.
            view.setBackgroundColor(if (position == selectedPosition) selectedColor else normalColor)
            // adapterPosition is read at click time because the bound position can go stale after
            // notifyDataSetChanged.
            view.setOnClickListener { onItemClick(holder.adapterPosition) }
        }

        override fun getItemCount() = FIXED_ITEMS + patternFiles.size
    }

    private fun onItemClick(position: Int) {
        // RecyclerView reports NO_POSITION (-1) for a holder that is no longer laid out, so such
        // clicks are dropped.
        if (position < 0) return
        selectedPosition = position
        // Rebinds every row so that the old highlight clears and the new one shows.
        adapter.notifyDataSetChanged()
        when (position) {
            0 -> {
                // INVISIBLE hides the colour row but keeps its space in the layout.
                colorContainer.visibility = View.INVISIBLE
                listener.onBackgroundCleared()
            }
            // Choosing colour or gradient only opens the row; the listener hears nothing until a
            // swatch is tapped.
            1 -> showColors(false)
            2 -> showColors(true)
            else -> {
                colorContainer.visibility = View.INVISIBLE
                // The pattern is decoded at the larger 512 bound for use as the background,
                // whereas the list tile uses 128.
                listener.onPatternSelected(position - FIXED_ITEMS, decodeTile(patternFiles[position - FIXED_ITEMS], 512), 0)
            }
        }
    }

    /** The colour row: plain colours, or the gradient pairs. */
    private fun showColors(gradients: Boolean) {
        // A fresh adapter replaces the old one on each call, so switching between colour and
        // gradient redraws the whole row.
        colorList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // 40 dp swatches, converted to pixels with the screen density.
                val size = (parent.resources.displayMetrics.density * 40).toInt()
                return object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(size, size) }) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (gradients) {
                    holder.itemView.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, GRADIENTS[position])
                    holder.itemView.setOnClickListener {
                        // Every gradient is reported top to bottom, with the pair's first colour
                        // as the start and the second as the end.
                        listener.onGradientSelected(GradientDrawable.Orientation.TOP_BOTTOM, GRADIENTS[position][0], GRADIENTS[position][1])
                    }
                } else {
                    val color = ColorPalette.presetColors[position]
                    holder.itemView.setBackgroundColor(color)
                    holder.itemView.setOnClickListener {
                        listener.onPatternColorSelected(color)
                        listener.onColorSelected(color)
                    }
                }
            }

            // The row length follows the chosen source: the GRADIENTS pairs or the palette's
            // preset colours.
            override fun getItemCount() = if (gradients) GRADIENTS.size else ColorPalette.presetColors.size
        }
        colorContainer.visibility = View.VISIBLE
    }

    /**
     * Reads only the bounds first, then doubles the sample size while halving once more would
     * still leave the longer side at least maxSize. For a 2000×1500 file with maxSize 512, 2000/2
     * = 1000 passes and 2000/4 = 500 stops, so sample 2 decodes 1000×750; with maxSize 128 the
     * sample reaches 8 and gives 250×188.
     */
    private fun decodeTile(file: File, maxSize: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSize) sample *= 2
        return BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    /** Reads the downloaded patterns (one folder each under [patternDirectory]) into the list. */
    fun setup(activity: Activity, selectedColor: Int, normalColor: Int) {
        this.selectedColor = selectedColor
        this.normalColor = normalColor
        // Colour swatches scroll sideways.
        colorList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        reloadPatterns()
    }

    private fun reloadPatterns() {
        patternFiles.clear()
        // Folders are sorted by name, so list order is stable, and a missing or unreadable
        // directory gives no folders instead of null.
        val folders = patternDirectory(context).listFiles { f -> f.isDirectory }?.sortedBy { it.name } ?: emptyList()
        // The selection is replaced by a new list of every folder name, including folders that
        // yield no tile.
        SelectedPatterns.selected = ArrayList(folders.map { it.name })
        for (folder in folders) {
            // Each folder contributes the alphabetically first of its files; a folder without
            // files adds no tile.
            folder.listFiles { f -> f.isFile }?.minByOrNull { it.name }?.let { patternFiles.add(it) }
        }
        // Redraws the main list for the new tile count.
        adapter.notifyDataSetChanged()
    }

    /** Opens the pattern browser; what it downloads or deletes shows in the list at once. */
    fun openPatternDownload(activity: FragmentActivity, selectedColor: Int, normalColor: Int) {
        // The colour arguments are not used here; only the change listener links the browser back
        // to this list.
        val fragment = PatternOnlineFragment()
        fragment.setListener(object : PatternOnlineFragment.PatternChangeListener {
            override fun onAdded(url: String) = reloadPatterns()
            override fun onRemoved(url: String) = reloadPatterns()
        })
        // Added over the screen and put on the back stack, so back removes it;
        // commitAllowingStateLoss also commits after the activity has saved its state.
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.pattern_fragment_container, fragment, TAG_ONLINE)
            .addToBackStack(TAG_ONLINE)
            .commitAllowingStateLoss()
    }

    fun prepareImagePick() {
        // Clears the list's choice, so no tile is highlighted at the next bind.
        selectedPosition = -1
    }

    /** Takes the picked image as the background image. */
    fun handleImageResult(resultCode: Int, data: Intent?) {
        // A cancelled pick, a result without a URI or an image that fails to load leaves the
        // current bitmap and the listener untouched.
        if (resultCode != Activity.RESULT_OK) return
        val uri = data?.data ?: return
        val picked = context.loadBitmap(uri, null, IMAGE_SIZE, false) ?: return
        // The previous image is recycled before it is replaced, so nothing may still draw the old
        // bitmap after a new pick.
        bitmap?.recycle()
        bitmap = picked
        listener.onPatternImageSelected(picked)
    }

    companion object {
        /**
         * Number of fixed entries before the pattern tiles; every tile index is a position minus
         * this count.
         */
        private const val FIXED_ITEMS = 3
        private const val IMAGE_SIZE = 1024
        const val TAG_ONLINE = "PatternOnlineFragment"
        /**
         * Start and end colour pairs for the gradient row; pair 0 is also the preview on the
         * list's gradient entry.
         */
        private val GRADIENTS = arrayOf(
            intArrayOf(0xFFFF9A8B.toInt(), 0xFFFF6A88.toInt()),
            intArrayOf(0xFF8EC5FC.toInt(), 0xFFE0C3FC.toInt()),
            intArrayOf(0xFFA9F1DF.toInt(), 0xFFFFBBBB.toInt()),
            intArrayOf(0xFF21D4FD.toInt(), 0xFFB721FF.toInt()),
            intArrayOf(0xFFFBAB7E.toInt(), 0xFFF7CE68.toInt())
        )

        /** Where the pattern browser unpacks each pattern, one folder a pattern. */
        @JvmStatic
        fun patternDirectory(context: Context): File = File(context.filesDir, "patterns").apply { mkdirs() }

        /** Whether the pattern browser (or one of its screens) is open; it handles back itself. */
        @JvmStatic
        fun isPatternVisible(activity: Activity?): Boolean {
            // A null or non-fragment activity counts as not showing the browser.
            val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager ?: return false
            return fragmentManager.findFragmentById(R.id.pattern_fragment_container) != null
        }
    }
}
