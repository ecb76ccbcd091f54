/*
 * Makes the inherited d available as a public transform method, passing the context, pool, source
 * bitmap and output size through in the same order, while radius and sampling go to the b_2
 * constructor.
 */
package blur

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import qs.b_2

public class ScriptBlurTransformation(radius: Int, sampling: Int) : b_2(radius, sampling) {
    public fun transform(
        context: Context,
        bitmapPool: BitmapPool,
        src: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return super.d(context, bitmapPool, src, outWidth, outHeight)
    }
}
