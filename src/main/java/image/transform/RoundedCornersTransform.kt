/*
 * Center-crops an incoming bitmap to a square and repaints it through a shader as a rounded
 * square, for use as a Picasso transformation. The key stays constant because the output depends
 * only on the input bitmap.
 */
package image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.squareup.picasso.Transformation

import kotlin.math.min

class RoundedCornersTransform : Transformation {
    override fun key(): String {
        return "rounded_corners"
    }

    override fun transform(source: Bitmap): Bitmap {

        val size = min(source.width, source.height)

        // Crop a centered square out of the source
        val x = (source.width - size) / 2
        // For a 300x200 source, size is 200, x is 50 and y is 0.
        val y = (source.height - size) / 2

        val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
        if (squaredBitmap != source) {
            source.recycle()
        }

        val bitmap = Bitmap.createBitmap(size, size, source.config!!)

        val canvas = Canvas(bitmap)

        val paint = Paint()
        val shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
        paint.isAntiAlias = true

        // The corner radius is one eighth of the side, so a 200-pixel square gets 25-pixel
        // corners.
        val r = size / 8f

        val rectF = RectF(0f, 0f, size.toFloat(), size.toFloat())
        canvas.drawRoundRect(rectF, r, r, paint)

        squaredBitmap.recycle()

        return bitmap
    }
}
