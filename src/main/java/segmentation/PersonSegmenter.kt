/*
 * Runs a TensorFlow Lite segmentation model on a bitmap and returns an alpha mask the size of that
 * bitmap. The constructor memory-maps the model, builds the interpreter and reads the tensor
 * shapes. segment letterboxes the image into the model input, runs inference and keeps the
 * highest-scoring channel per cell as the mask. It then maps the mask back through the inverse of
 * the same transform and blurs it. transformMatrix is shared state: toInputBuffer must set it
 * before segment inverts it.
 */
package segmentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import com.elvalia.opencvlib.OpenCVLib
import org.tensorflow.lite.Interpreter
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import kotlin.math.max
import kotlin.math.min

class PersonSegmenter(context: Context) {

    private var interpreter: Interpreter? = null

    private var batchSize: Int
    private var inputWidth: Int
    private var inputHeight: Int
    private var inputChannels: Int
    private var outputRows: Int
    private var outputCols: Int
    private var outputChannels: Int

    private var inputBufferSize: Int

    /**
     * Set by toInputBuffer and inverted by segment, so each segment call maps its mask back with
     * the transform of its own input.
     */
    private val transformMatrix = Matrix()

    init {
        val model = loadModelFile(context)
        val options = Interpreter.Options().apply {
            setNumThreads(2)
        }
        interpreter = Interpreter(model, options)

        val inputShape = interpreter!!.getInputTensor(0).shape()
        batchSize = inputShape[0]
        inputWidth = inputShape[1]
        inputHeight = inputShape[2]
        inputChannels = inputShape[3]

        val outputShape = interpreter!!.getOutputTensor(0).shape()
        outputRows = outputShape[1]
        outputCols = outputShape[2]
        outputChannels = outputShape[3]

        // Three 4-byte floats per pixel, matching the three putFloat calls per pixel in
        // toInputBuffer.
        inputBufferSize = BYTES_PER_CHANNEL * inputWidth * inputHeight * PIXEL_SIZE
    }

    private fun toMaskBitmap(output: Array<Array<Array<FloatArray>>>): Bitmap {

        val resultMask = output[0]
        val width = resultMask.size
        val height = resultMask[0].size
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val pixels = IntArray(width * height)
        for (i in 0 until width) {
            for (j in 0 until height) {
                val channels = resultMask[i][j]
                // Starting at 0 means a cell whose scores are all at most 0 falls to channel 0,
                // and on ties the first channel reached wins.
                var maxPro = 0f
                var index = 0
                channels.forEachIndexed { channel, probability ->
                    if (probability > maxPro) {
                        maxPro = probability
                        index = channel
                    }
                }

                // Only cells won by channel 1 become opaque white; every other cell stays fully
                // transparent.
                pixels[i * height + j] = if (index == 1) 0xFFFFFFFF.toInt() else 0x00000000
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    private fun toInputBuffer(bitmap: Bitmap): ByteBuffer {

        /**
         * Transform given image to fit a 513x513 area of the model input.
         */
        val resizedBitmap = Bitmap.createBitmap(inputWidth, inputHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resizedBitmap)
        // For a 1026x513 bitmap the scale is 0.5, giving 513x256.5, so translateX is 0 and
        // translateY is 128.25, centring the image on the black background.
        val scale = 513f / max(bitmap.width, bitmap.height).toFloat()
        val translateX = ((513f - (bitmap.width * scale))) / 2
        val translateY = (513f - (bitmap.height * scale)) / 2
        transformMatrix.reset()
        transformMatrix.preScale(scale, scale)
        transformMatrix.postTranslate(translateX, translateY)
        canvas.drawColor(Color.BLACK)
        canvas.drawBitmap(bitmap, transformMatrix, null)

        /**
         * Allocate memory size for input buffer byte array.
         */
        val inputBuffer: ByteBuffer = ByteBuffer.allocateDirect(inputBufferSize)
        inputBuffer.order(ByteOrder.nativeOrder())

        /**
         * Read every pixel and fill input buffer with those pixels.
         */
        val intValues = IntArray(inputWidth * inputHeight)
        resizedBitmap.getPixels(
            intValues,
            0,
            resizedBitmap.width,
            0,
            0,
            resizedBitmap.width,
            resizedBitmap.height
        )


        var pixel = 0
        for (i in 0 until (inputWidth * inputHeight)) {
            val value = intValues[pixel++]
            // Each 8-bit channel maps to roughly -1..1: 0 becomes -1 and 255 becomes about 0.992;
            // the alpha byte is dropped.
            inputBuffer.putFloat(((value shr 16 and 0xFF) / 128f) - 1)
            inputBuffer.putFloat(((value shr 8 and 0xFF) / 128f) - 1)
            inputBuffer.putFloat((((value) and 0xFF) / 128f) - 1)
        }
        return inputBuffer
    }

    private fun loadModelFile(context: Context): ByteBuffer {
        return try {
            // Maps only the resource's byte range read-only, so the model bytes are not copied
            // onto the heap.
            val fileDescriptor = context.resources.openRawResourceFd(modelFile)
            val inputStream = FileInputStream(fileDescriptor.fileDescriptor)
            val fileChannel = inputStream.channel
            val startOffset: Long = fileDescriptor.startOffset
            val declaredLength: Long = fileDescriptor.declaredLength
            fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // The exception is logged and rethrown, so a model that cannot be opened makes the
            // constructor fail.
            throw ex;
        }
    }

    fun segment(bitmap: Bitmap): Bitmap {

        val startTime = System.nanoTime()
        val inputBuffer = toInputBuffer(bitmap)

        val estimatedTime = System.nanoTime() - startTime
        var infoString = "Preprocessing time = ${estimatedTime / 1000000}ms"

        /**
         * Interpreter
         */
        val startTime2 = System.nanoTime()
        // Sized from the output shape read at construction, with a batch of one.
        val output =
            Array(1) { Array(outputRows) { Array(outputCols) { FloatArray(outputChannels) } } }

        interpreter?.run(inputBuffer, output)

        val estimatedTime2 = System.nanoTime() - startTime2
        infoString = "Inference time = ${estimatedTime2 / 1000000}ms"

        /**
         * Convert model outputs to Bitmap mask
         */
        val startTime3 = System.nanoTime()
        val maskBitmap = toMaskBitmap(output)

        val estimatedTime3 = System.nanoTime() - startTime3
        infoString = "Postprocessing time = ${estimatedTime3 / 1000000}ms"

        // Same size as the source; drawing through the inverse transform leaves the black
        // letterbox margins outside the canvas.
        val bitmapResult = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ALPHA_8)
        val canvas = Canvas(bitmapResult)

        val inverse = Matrix()
        transformMatrix.invert(inverse)

        canvas.drawBitmap(maskBitmap, inverse, null)

        // The 9-pixel radius in model space is converted to source pixels: with scale 0.5 it
        // becomes 18, is bumped to the odd 19, and is then capped at 25.
        val kernelSize = inverse.mapRadius(9.0f).toInt()
        val odd = if (kernelSize % 2 == 0) kernelSize + 1 else kernelSize

        val startTime4 = System.nanoTime()
        OpenCVLib.gaussBlur(bitmapResult, min(25, odd), 0)
        val estimatedTime4 = System.nanoTime() - startTime4
        infoString = "blur time = ${estimatedTime4 / 1000000}ms"

        interpreter?.close()
        return bitmapResult
    }

    companion object {
        private const val modelFile: Int = RawResources.segment
        private const val BYTES_PER_CHANNEL: Int = 4
        private const val PIXEL_SIZE = 3
    }
}
