/*
 * Loads the given image, blurred and cropped to the requested size, and sets it as the collapsing
 * toolbar's content scrim.
 */
package to.valreza.android.ui.feed

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Size
import jp.wasabeef.glide.transformations.CropTransformation
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.utils.ValrezaGlide

internal class CollapsingToolbarLaunch(
    private val fragment: PostListFragment,
    private val imageUrl: String,
    private val cropTargetSize: Size,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A blur radius of 20 and a TOP crop keep the upper part of the image at cropTargetSize,
        // and the result may be cached.
        val bitmap = ValrezaGlide.loadTransformedBitmap(
            context = fragment.requireContext(),
            uri = Uri.parse(imageUrl),
            blurRadius = 20,
            cropType = CropTransformation.CropType.TOP,
            cropSize = Size(cropTargetSize.width, cropTargetSize.height),
            isCached = true
        )
        // If no bitmap is loaded, the existing scrim stays as it is.
        if (bitmap != null) {
            val drawable = BitmapDrawable(fragment.requireContext().resources, bitmap)
            fragment.binding!!.collapsingToolbarLayout.contentScrim = drawable
        }
    }
}
