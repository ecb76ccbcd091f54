/*
 * Glide bitmap transformation that lays a faint, repeating diagonal text watermark over an image.
 * transform copies the input into a pooled bitmap, draws watermarkText once at -45 degrees into a
 * square tile, and then paints a rectangle over the whole output with a BitmapShader that repeats
 * that tile in both directions. equals, hashCode and updateDiskCacheKey all depend on
 * watermarkText and textSize, which Glide uses to tell cached results apart, so any new field that
 * changes the output must be added to all three.
 */
package to.valreza.android.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Build
import android.util.Size
import com.bumptech.glide.util.Util
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.Key
import java.nio.ByteBuffer
import java.security.MessageDigest
import kotlin.math.roundToInt

internal class WatermarkTransformation(
    val watermarkText: String,
    val textSize: Float
) : BitmapTransformation() {

    companion object {
        private const val TAG = "WatermarkTr"
        private const val ID = "to.valreza.android.utils.WatermarkTransformation"
        /**
         * Encoded once, so every cache key begins with the same class identifier bytes.
         */
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
        private const val ALPHA = 10 + 3
        private const val SQRT_2 = 1.414f
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(watermarkText.toByteArray(Key.CHARSET))
        // The float is written as its 4 raw bytes, so 14f and 14.0001f produce different keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(textSize).array())
    }

    override fun transform(
        pool: BitmapPool,
        inBitmap: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val sourceSize = Size(inBitmap.width, inBitmap.height)
        val targetSize = Size(outWidth, outHeight)
        val inBitmapConfig = getAlphaSafeConfig(inBitmap)
        // The output takes the input's dimensions; outWidth and outHeight are only logged.
        val outBitmap = pool.get(inBitmap.width, inBitmap.height, inBitmapConfig)

        //Creating watermark bitmap
        val textPaint = Paint().apply {
            isAntiAlias = true
            // Black at alpha 13 of 255, so the text is only faintly visible over the image.
            setARGB(ALPHA, 0, 0, 0)
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
            textSize = this@WatermarkTransformation.textSize
            textAlign = Paint.Align.CENTER
        }

        // Text bounds
        val bounds = Rect()
        textPaint.getTextBounds(watermarkText, 0, watermarkText.length, bounds)

        // The tile side is the larger text bound, but at least 250 px: bounds of 180x40 give 250,
        // and bounds of 400x60 give 400.
        val square = (bounds.width().coerceAtLeast(bounds.height()) * 1f)
            .coerceAtLeast(250f)
            .roundToInt()

        //Text box
        val mutableWatermark = pool.get(square, square, inBitmapConfig).apply {
            setHasAlpha(true)
        }

        val watermarkCanvas = Canvas(mutableWatermark)
        watermarkCanvas.save()
        // Rotating around the bottom-left corner and drawing centred at (square/√2, square) puts
        // the middle of the text at the middle of the tile: for square 250, the anchor (176.8,
        // 250) turns to (125, 125).
        watermarkCanvas.rotate(-45f, 0f, square.toFloat())
        watermarkCanvas.drawText(
            watermarkText,
            square.div(SQRT_2),
            square.toFloat(),
            textPaint
        )
        // restore drops the rotation, and setBitmap(null) detaches the canvas from the tile before
        // the tile feeds the shader.
        watermarkCanvas.restore()
        watermarkCanvas.setBitmap(null)

        val shader = BitmapShader(
            mutableWatermark,
            Shader.TileMode.REPEAT,
            Shader.TileMode.REPEAT
        )

        val shaderPaint = Paint().apply {
            isAntiAlias = true
            setShader(shader)
        }

        //Combine bitmaps
        val outCanvas = Canvas(outBitmap)
        // The source is drawn first so that the shader rectangle paints the watermark on top of
        // it.
        outCanvas.drawBitmap(inBitmap, 0f, 0f, null)
        outCanvas.drawRect(
            0f,
            0f,
            outBitmap.width.toFloat(),
            outBitmap.height.toFloat(),
            shaderPaint
        )
        outCanvas.setBitmap(null)
        // The tile goes back to the pool only after drawRect has finished reading it through the
        // shader.
        pool.put(mutableWatermark)
        Log.debug(getTag(), "transformed, input: $sourceSize, output: $targetSize")
        return outBitmap
    }

    /**
     * Keeps RGBA_F16 when the input uses it, a config that exists only from API 26; every other
     * input gets ARGB_8888, so the output can carry alpha.
     */
    private fun getAlphaSafeConfig(inBitmap: Bitmap): Bitmap.Config {
        return if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            Bitmap.Config.RGBA_F16 == inBitmap.config
        ) Bitmap.Config.RGBA_F16 else Bitmap.Config.ARGB_8888
    }

    /**
     * Compares the same two fields that hashCode mixes and updateDiskCacheKey writes.
     */
    override fun equals(other: Any?): Boolean {
        return other is WatermarkTransformation &&
            watermarkText == other.watermarkText &&
            textSize == other.textSize
    }

    override fun hashCode(): Int {
        // Mixes a fixed seed with the text and the text size
        return Util.hashCode(2011624146, Util.hashCode(watermarkText.hashCode(), Util.hashCode(textSize)))
    }
}
