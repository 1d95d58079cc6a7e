package com.elvalia.texteditorlib.ui.view.addtext

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import app.resources3.ViewIds
import com.elvalia.texteditorlib.R

/**
 * The text input: shown with the text to edit (empty for a new text); done hands the text on
 * unless it is blank, and hides the input.
 */
class AddTextControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val editText: EditText

    var onTextDone: ((String) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_add_text_controller, this, true)
        editText = findViewById<EditText>(ViewIds.editTextNewText)!!
        findViewById<android.view.View>(ViewIds.applyButton)!!.setOnClickListener { done() }
    }

    fun show(text: String?) {
        editText.setText(text ?: "")
        editText.setSelection(editText.text.length)
        visibility = VISIBLE
        editText.requestFocus()
    }

    fun hide() {
        visibility = GONE
    }

    fun setText(text: String) {
        editText.setText(text)
    }

    private fun done() {
        val text = editText.text.toString()
        hide()
        if (text.isNotBlank()) {
            onTextDone?.invoke(text)
        }
    }
}
