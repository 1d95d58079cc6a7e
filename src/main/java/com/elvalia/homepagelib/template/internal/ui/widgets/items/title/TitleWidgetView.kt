/*
 * Custom view that inflates the title layout into itself and renders a TitleWidget. It shows text
 * from either a string resource or a plain string, takes its size from a dimension resource and
 * its color from a color resource. Each call to bind also resets the click handler on the whole
 * view for that widget's state.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.title

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.homepage.binding.TitleItemBinding
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import common.state.TextSource

internal class TitleWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: TitleItemBinding = TitleItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Assigned by the owning view holder; until then, clicks are dropped by the isInitialized
     * check in bind.
     */
    lateinit var itemClickListener: (TitleState) -> Unit

    fun bind(widget: HomeWidget.TitleWidget) {
        // Setting the listener again on each bind means a recycled view reports only the most
        // recently bound state.
        setOnClickListener {
            if (::itemClickListener.isInitialized) {
                itemClickListener(widget.state)
            }
        }

        when (val text = widget.state.text) {
            is TextSource.ResourceText -> {
                binding.textViewTitle.setText(text.textRes)
            }

            is TextSource.PlainText -> {
                binding.textViewTitle.text = text.text
            }
        }
        // getDimension already returns pixels, so the unit must be PX to avoid scaling the size a
        // second time.
        binding.textViewTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(widget.state.textSize)
        )
        binding.textViewTitle.setTextColor(
            ContextCompat.getColor(
                context,
                widget.state.textColor
            )
        )
    }
}
