package pattern

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Reports which background a saved picture had. */
object BackgroundAnalytics {
    /**
     * Logs "background_saved" for the screen with the background's type: "color" in the plain
     * mode, "pattern" for a tile or gradient, else "image" (the picked image or the blurred photo).
     */
    @JvmStatic
    fun logBackgroundSaved(
        context: Context,
        firebaseAnalytics: FirebaseAnalytics,
        backgroundPicker: BackgroundPicker?,
        patternPaint: Paint,
        screen: String,
        isDefault: Boolean
    ) {
        // Order matters: in the plain mode a leftover shader still counts as "color".
        val type = when {
            isDefault -> "color"
            patternPaint.shader != null -> "pattern"
            else -> "image"
        }
        // The reports group by these event and parameter names, so renaming one splits the counts.
        firebaseAnalytics.logEvent("background_saved", Bundle().apply {
            putString("screen", screen)
            putString("type", type)
        })
    }
}
