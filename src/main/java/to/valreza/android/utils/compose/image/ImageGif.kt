/*
 * Composable that plays an animated drawable resource through Coil. It builds an ImageLoader with
 * a GIF-capable decoder and passes it to an async image painter that requests the image at its
 * original size. The result is drawn as a decorative Image with no content description.
 */
package to.valreza.android.utils.compose.image

import android.os.Build
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size

@Composable
fun ImageGif(modifier: Modifier, @DrawableRes gif: Int) {
    val context = LocalContext.current
    // ImageDecoderDecoder needs API 28 (P) or newer. Older devices fall back to GifDecoder.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()

    Image(
        painter = rememberAsyncImagePainter(
            ImageRequest.Builder(context).data(gif).apply {
                // Size.ORIGINAL loads the frames at full resolution instead of fitting them to the
                // layout bounds.
                size(Size.ORIGINAL)
            }.build(),
            imageLoader = imageLoader,
        ),
        contentDescription = null,
        modifier = modifier
    )
}
