package textbinding

import android.widget.TextView

/**
 * Binding adapters that put bound text (spans kept) into text views.
 */
object TextBindingAdapter {

    /**
     * Both adapters set the CharSequence as given, so any spans it holds are kept.
     */
    @JvmStatic
    fun setHtmlText(textView: TextView, text: CharSequence?) {
        textView.text = text
    }

    @JvmStatic
    fun setText(textView: TextView, text: CharSequence?) {
        textView.text = text
    }
}
