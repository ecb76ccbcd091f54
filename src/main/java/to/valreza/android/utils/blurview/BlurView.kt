/*
 * Custom view that shows a dimmed, blurred copy of a bitmap supplied through setBitmap. On API 31+
 * with hardware acceleration it records the bitmap into a RenderNode carrying a blur RenderEffect
 * and replays it in onDraw. Otherwise it blurs in software through a Glide-backed BlurImpl into a
 * pooled bitmap and scales that over a black fill. Draw failures are stored and only reported to
 * ValrezaSentry on detach, where bitmaps, the blur implementation and the display list are released.
 */
package to.valreza.android.utils.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import blur.BlurImpl
import blur.GlideBlurImpl
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import kotlin.math.max
import kotlin.math.roundToInt
import to.valreza.android.utils.ValrezaSentry

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyle, defStyleRes) {

    /**
     * Fetched lazily in prepareBlur and cleared on release, so a reattached view fetches it again.
     */
    private var bitmapPool: BitmapPool? = null
    private var blurImpl: BlurImpl? = null

    private var inputBitmap: Bitmap? = null
    private var blurredBitmap: Bitmap? = null

    private var useSoftwareBlur = false

    private var lastException: Exception? = null

    @ColorInt
    private val overlayColor = 0xFF000000.toInt()

    private val paint = Paint()
    private val srcRect = Rect()
    private val dstRect = Rect()

    private val renderNode: RenderNode? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        RenderNode("blurNode")
    } else null

    /**
     * Starts from the view's flag, is set again at attach and refreshed from the real canvas in
     * every onDraw, and setBitmap uses it to choose a path.
     */
    private var hardwareAccelerated = isHardwareAccelerated

    private val blurRadius = 32

    /**
     * Source and destination rects keep left and top at 0, so the bitmap is stretched over the
     * full view after the black fill.
     */
    private fun drawFallback(canvas: Canvas) {
        dstRect.right = width
        dstRect.bottom = height

        paint.color = overlayColor
        canvas.drawRect(dstRect, paint)

        blurredBitmap?.let {
            srcRect.right = it.width
            srcRect.bottom = it.height

            canvas.drawBitmap(it, srcRect, dstRect, null)
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun drawRenderNode(canvas: Canvas) {
        // Skips drawing until updateRenderNode has recorded something, so the first frames stay
        // empty.
        if (renderNode?.hasDisplayList() == true) {
            canvas.drawRenderNode(renderNode)
        }
    }

    private fun releaseResources() {
        blurImpl?.release()
        inputBitmap?.recycle()

        blurredBitmap?.let {
            // The blurred bitmap came from the pool, so it goes back there instead of being
            // recycled.
            bitmapPool?.put(it)
        }
        blurredBitmap = null

        bitmapPool = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            renderNode?.discardDisplayList()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        hardwareAccelerated = isHardwareAccelerated
    }

    override fun onDetachedFromWindow() {
        try {
            releaseResources()
            lastException?.let {
                ValrezaSentry.capture(it)
                lastException = null
            }

            super.onDetachedFromWindow()
        } catch (ex: Exception) {
            Log.e(TAG, "onDetachedFromWindow failed", ex)
            ValrezaSentry.capture(ex)
        }
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)

            // Remembered for the next setBitmap, which has no canvas of its own to check.
            hardwareAccelerated = canvas.isHardwareAccelerated

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && canvas.isHardwareAccelerated && !useSoftwareBlur) {
                drawRenderNode(canvas)
            } else {
                drawFallback(canvas)
            }
        } catch (ex: Exception) {
            Log.e(TAG, "onDraw failed", ex)
            // Kept rather than rethrown so a failing frame does not crash, and reported once on
            // detach.
            lastException = ex
        }
    }

    private fun prepareBlur(sourceSize: Size) {
        if (bitmapPool == null) {
            bitmapPool = Glide.get(context).bitmapPool
        }

        val blurImpl = blurImpl ?: GlideBlurImpl().apply { blurImpl = this }
        // Radius scales with the source height relative to a 320px reference
        val radius = max(
            1,
            (sourceSize.height / 320f * blurRadius * 2)
                .roundToInt()
        )
        blurImpl.prepare(context, radius)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun updateRenderNode() {
        dstRect.right = width
        dstRect.bottom = height

        // The hardware radius is half the software one, so a 640 px tall view gives 64.
        val blurRadius = max(1, (height / 320f * blurRadius).roundToInt()).toFloat()

        renderNode?.run {
            setPosition(dstRect)

            setRenderEffect(
                RenderEffect.createBlurEffect(
                    blurRadius,
                    blurRadius,
                    Shader.TileMode.CLAMP
                )
            )

            // endRecording in finally always closes the recording, even if drawing throws.
            val canvas = beginRecording()
            try {
                paint.color = overlayColor

                canvas.drawRect(dstRect, paint)
                inputBitmap?.let {
                    srcRect.right = it.width
                    srcRect.bottom = it.height

                    canvas.drawBitmap(it, srcRect, dstRect, null)
                }
            } finally {
                endRecording()
            }
        }
    }

    fun setBitmap(sourceBitmap: Bitmap) {
        // Hidden views ignore new bitmaps, so the previous image stays.
        if (!isShown) return

        val oldInput = inputBitmap
        val oldBlurred = blurredBitmap

        // Hardware path blurs through the render node, otherwise blur in software
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && hardwareAccelerated && !useSoftwareBlur) {
            // The view keeps its own immutable copy, which it recycles on the next call or on
            // release.
            inputBitmap = sourceBitmap.copy(sourceBitmap.config, false)
            blurredBitmap = null

            updateRenderNode()
        } else {
            prepareBlur(Size(sourceBitmap.width, sourceBitmap.height))

            inputBitmap = null
            blurredBitmap = bitmapPool?.let { pool ->
                blurImpl?.let { blur ->
                    blur.blur(context, pool, sourceBitmap, width, height)
                }
            }
        }

        // Old bitmaps are freed only after the new ones are in place, so no draw sees a recycled
        // bitmap.
        oldInput?.recycle()
        oldBlurred?.let { bitmapPool?.put(it) }

        invalidate()
    }

    companion object {
        const val TAG = "BlurView"
    }
}
