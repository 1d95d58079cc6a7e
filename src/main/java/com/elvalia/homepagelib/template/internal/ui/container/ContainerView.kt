/*
 * A ConstraintLayout that adds one thing: it applies a ContainerState's optional background color.
 */
package com.elvalia.homepagelib.template.internal.ui.container

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.homepage.flow.ContainerState

class ContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun applyContainerState(containerState: ContainerState) {
        // A null backgroundColor leaves the current background alone; otherwise it is a color
        // resource id, resolved through the context.
        containerState.backgroundColor?.let {
            setBackgroundColor(ContextCompat.getColor(context, it))
        }
    }
}
