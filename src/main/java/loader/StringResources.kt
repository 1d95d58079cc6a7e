package loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import io.reactivex.Single

/**
 * Loads a sticker's bitmap from a drawable resource or from a file path. A resource that is no
 * bitmap (a shape or colour) is drawn at its own size, or at [DEFAULT_SIZE] when it has none.
 */
class StringResources(context: Context) {

    private val appContext = context.applicationContext

    data class BitmapResult(val bitmap: Bitmap?)

    fun loadFromPath(filePath: String): Single<BitmapResult> = Single.fromCallable {
        /**
         * BitmapFactory gives null for a missing or undecodable file, so the bitmap is null then.
         */
        BitmapResult(BitmapFactory.decodeFile(filePath))
    }

    fun loadFromResource(drawableRes: Int): Single<BitmapResult> = Single.fromCallable {
        val drawable = ContextCompat.getDrawable(appContext, drawableRes)
            ?: return@fromCallable BitmapResult(null)
        // Colour and shape drawables report -1 here; a colour, for example, becomes a 256×256
        // bitmap.
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else DEFAULT_SIZE
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else DEFAULT_SIZE
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // A drawable's bounds start empty, so without this it would draw nothing.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        BitmapResult(bitmap)
    }

    private companion object {
        const val DEFAULT_SIZE = 256
    }
}
