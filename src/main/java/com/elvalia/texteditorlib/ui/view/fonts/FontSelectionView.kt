package com.elvalia.texteditorlib.ui.view.fonts

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.resources3.ViewIds

/**
 * The font panel: the store button (it opens the font market), then a row of the fonts, each name
 * written in its own typeface; a click selects it.
 */
class FontSelectionView(context: Context) : LinearLayout(context) {

    private val row = LinearLayout(context)

    var onFontSelected: ((FontSelectionController) -> Unit)? = null

    var onStoreClicked: (() -> Unit)? = null

    init {
        id = ViewIds.fontSelectionView
        gravity = Gravity.CENTER_VERTICAL
        addView(ImageView(context).apply {
            id = ViewIds.imageViewStoreFont
            setImageResource(com.elvalia.texteditorlib.R.drawable.ic_sticker_market)
            setPadding(24, 24, 24, 24)
            setOnClickListener { onStoreClicked?.invoke() }
        })
        addView(HorizontalScrollView(context).apply { addView(row) }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F))
    }

    fun setItems(items: List<FontSelectionController>) {
        row.removeAllViews()
        items.forEach { item ->
            row.addView(AppCompatTextView(context).apply {
                text = item.fontData.fontItem?.fontId
                typeface = item.fontData.fontItem?.typeFace
                gravity = Gravity.CENTER
                isSelected = item.isSelected
                setTextColor(if (item.isSelected) Color.YELLOW else Color.WHITE)
                setPadding(16, 16, 16, 16)
                setOnClickListener { onFontSelected?.invoke(item) }
            })
        }
    }

    fun item(position: Int): AppCompatTextView = row.getChildAt(position) as AppCompatTextView

    fun itemCount(): Int = row.childCount
}
