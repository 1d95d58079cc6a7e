package com.elvalia.aspectratiorecyclerviewlib.aspectratio

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

/**
 * One entry of the aspect-ratio list; a null aspect ratio is the "no crop" entry.
 */
data class AspectRatioItemViewState(
    val aspectRatio: AspectRatio?,
    val isSelected: Boolean = false
) {
    fun label(): String = aspectRatio?.label ?: "No crop"

    /** The height of the entry's ratio box, in pixels. */
    fun calculateHeight(context: Context): Int = (BOX_HEIGHT_DP * context.resources.displayMetrics.density).toInt()

    /** The box's width keeps the ratio; the free and "no crop" entries are square. */
    fun calculateWidth(context: Context): Int {
        val ratio = aspectRatio?.ratio()?.takeUnless { it.isNaN() } ?: 1f
        return (calculateHeight(context) * ratio).toInt()
    }

    private companion object {
        const val BOX_HEIGHT_DP = 32
    }
}

/**
 * Horizontal list of aspect ratios; a click selects one entry and tells the listener.
 */
class AspectRatioRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val aspectRatioAdapter = AspectRatioAdapter()
    private var onItemSelected: ((AspectRatioItemViewState) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = aspectRatioAdapter
    }

    fun setItemList(items: List<AspectRatioItemViewState>) {
        aspectRatioAdapter.items = items
        aspectRatioAdapter.notifyDataSetChanged()
    }

    fun setItemSelectedListener(onItemSelected: (AspectRatioItemViewState) -> Unit) {
        this.onItemSelected = onItemSelected
    }

    fun selectAspectRatio(aspectRatio: AspectRatio?) {
        aspectRatioAdapter.items.firstOrNull { it.aspectRatio == aspectRatio }?.let { select(it) }
    }

    private fun select(item: AspectRatioItemViewState) {
        aspectRatioAdapter.items = aspectRatioAdapter.items.map { it.copy(isSelected = it.aspectRatio == item.aspectRatio) }
        aspectRatioAdapter.notifyDataSetChanged()
        onItemSelected?.invoke(item.copy(isSelected = true))
    }

    private inner class AspectRatioAdapter : Adapter<ViewHolder>() {
        var items: List<AspectRatioItemViewState> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val density = parent.resources.displayMetrics.density
            val textView = TextView(parent.context).apply {
                layoutParams = LayoutParams((64 * density).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
                gravity = Gravity.CENTER
            }
            return object : ViewHolder(textView) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).apply {
                text = item.label()
                setTextColor(if (item.isSelected) Color.WHITE else Color.LTGRAY)
                setBackgroundColor(if (item.isSelected) Color.rgb(30, 111, 217) else Color.DKGRAY)
                setOnClickListener { select(item) }
            }
        }

        override fun getItemCount() = items.size
    }
}
