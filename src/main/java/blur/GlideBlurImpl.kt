/*
 * Keeps one ScriptBlurTransformation for the last prepared radius, so repeated prepare calls with
 * that radius reuse it. blur hands its work to that transformation, and release clears it so the
 * next prepare builds a new one.
 */
package blur

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

public class GlideBlurImpl : BlurImpl {

    private var blurScript: ScriptBlurTransformation? = null
    private var cachedRadius: Int? = null

    public companion object {

        public const val TAG: String = "GlideFastBlurImpl"
    }

    public override fun prepare(context: Context, radius: Int) {
        // Rebuild the transformation only when the radius changes
        if (blurScript == null || cachedRadius == null || cachedRadius != radius) {
            cachedRadius = radius
            // Sampling is always 1 here, so prepare can set only the radius.
            blurScript = ScriptBlurTransformation(
                radius,
                1
            )
        }
    }

    public override fun blur(
        context: Context,
        bitmapPool: BitmapPool,
        src: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Throws IllegalStateException if called before prepare or after release.
        return blurScript?.transform(context, bitmapPool, src, outWidth, outHeight)
            ?: error("BlurImpl not prepared")
    }

    public override fun release() {
        blurScript = null
        cachedRadius = null
    }
}
