/*
 * Makes the inherited protected transform public, passing the context, pool, source
 * bitmap and output size through in the same order, while radius and sampling go to the BlurTransformation
 * constructor.
 */
package blur

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import jp.wasabeef.glide.transformations.BlurTransformation

public class ScriptBlurTransformation(radius: Int, sampling: Int) : BlurTransformation(radius, sampling) {
    public override fun transform(
        context: Context,
        bitmapPool: BitmapPool,
        src: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return super.transform(context, bitmapPool, src, outWidth, outHeight)
    }
}
