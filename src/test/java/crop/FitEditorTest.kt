/*
 * Checks that the fit editor turns a 200x100 two-colour photo into a 200x200 square with the photo
 * centred, over each kind of background. fit opens the editor through HostedEditor, clicks
 * children of the given containers by index, applies, and checks the square's size and where the
 * photo sits. It returns the square so each test can sample a background pixel. Those samples stay
 * in the bands above or below the photo, rows 0..49 and 150..199.
 */
package crop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import editorhost.HostedEditor
import com.elvalia.imagefitlib.ImageFitFragment
import com.elvalia.imagefitlib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/** The fit editor puts the photo in the middle of a square on the chosen background. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FitEditorTest {

    /** 200x100: left half red, right half blue. */
    private val photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply {
        Canvas(this).apply {
            drawColor(Color.RED)
            drawRect(100f, 0f, 200f, 100f, Paint().apply { color = Color.BLUE })
        }
    }

    /** Opens the editor by the fit link in the editor host, clicks the background selection entries (and palette entries) in order, applies. */
    private fun fit(vararg clicks: Pair<Int, Int>): Bitmap {
        val host = HostedEditor.open("https://elvalia.net/fit", photo)
        val root = (host.editor() as ImageFitFragment).requireView()
        // Each pair is a container id and a child index; getChildAt takes the child directly, so
        // the container must already hold that child.
        clicks.forEach { (list, index) -> root.findViewById<ViewGroup>(list)!!.getChildAt(index).performClick() }
        root.findViewById<View>(R.id.imageViewApply)!!.performClick()
        val square = host.result()
        assertEquals(200, square.width)
        assertEquals(200, square.height)
        // The photo fills rows 50..149; row 100 crosses it, with x 50 in the red half and x 150 in
        // the blue half.
        assertEquals(Color.RED, square.getPixel(50, 100))
        assertEquals(Color.BLUE, square.getPixel(150, 100))
        return square
    }

    /**
     * Red, green and blue must each be within 11; alpha is not compared.
     */
    private fun near(expected: Int, actual: Int) =
        abs(Color.red(expected) - Color.red(actual)) < 12 && abs(Color.green(expected) - Color.green(actual)) < 12 &&
            abs(Color.blue(expected) - Color.blue(actual)) < 12

    private val selection = R.id.backgroundSelectionView
    private val palette = R.id.containerSelectedMode

    @Test
    fun fitsOnAPaletteColour() {
        // Colour entry, then the palette's pure red (#FF0000, the eleventh swatch).
        assertEquals(Color.RED, fit(selection to 2, palette to 10).getPixel(5, 5))
    }

    @Test
    fun fitsOnAGradient() {
        // The first gradient runs top to bottom from #e5f7a3 to #7bf7f7.
        val square = fit(selection to 3, palette to 0)
        // Rows 1 and 198 lie near the two ends of the gradient but not on them, hence the
        // tolerance and not exact colours.
        assertTrue(near(Color.parseColor("#e5f7a3"), square.getPixel(100, 1)))
        assertTrue(near(Color.parseColor("#7bf7f7"), square.getPixel(100, 198)))
    }

    @Test
    fun fitsOnATexture() {
        // Entry 4 is chosen with no palette click after it.
        assertEquals(Color.rgb(0x8B, 0x5A, 0x2B), fit(selection to 4).getPixel(5, 5))
    }

    @Test
    fun fitsOnTheBlurredPhoto() {
        val square = fit(selection to 0)
        val topLeft = square.getPixel(2, 2)
        val topRight = square.getPixel(197, 2)
        // The blurred photo still leans red at the top left and blue at the top right, and the
        // background is fully opaque.
        assertTrue(Color.red(topLeft) > Color.blue(topLeft) && Color.blue(topRight) > Color.red(topRight))
        assertEquals(255, Color.alpha(topLeft))
    }
}
