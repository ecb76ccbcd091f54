/*
 * Defines a blur backend whose calls follow an order: prepare with a radius first, then blur
 * bitmaps using a Glide BitmapPool, then release.
 */
package blur

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

public interface BlurImpl {
    public fun blur(
        context: Context,
        bitmapPool: BitmapPool,
        src: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap

    public fun prepare(context: Context, radius: Int)
    public fun release()
}
