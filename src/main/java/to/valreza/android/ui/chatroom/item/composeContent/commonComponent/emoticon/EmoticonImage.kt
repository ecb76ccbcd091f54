/*
 * Shows an emoticon loaded asynchronously with Coil in a fixed 100 dp square, decoding it at the
 * matching pixel size and showing a debug placeholder while loading.
 */
package to.valreza.android.ui.chatroom.item.composeContent.commonComponent.emoticon

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import to.valreza.android.utils.compose.image.DebugPlaceholder
import to.valreza.android.utils.toPixelInt

@Composable
fun EmoticonImage(emoticonUrl: String?, modifier: Modifier = Modifier) {
  val context = LocalContext.current
  // Remembered once; the size modifier turns its float value back into dp, so the layout size and
  // the request size come from the same number.
  val imagePixelSize = remember { 100.dp }
  // Request size in pixels, matching the displayed dp size
  val requestSize = imagePixelSize.value.let { size ->
    remember {
      // Computed only on first composition; equal width and height give a square request.
      Size(size.toPixelInt(context), size.toPixelInt(context))
    }
  }

  AsyncImage(
    modifier = modifier.size(imagePixelSize.value.dp),
    model = ImageRequest.Builder(context)
      .data(emoticonUrl)
      .memoryCacheKey(emoticonUrl)
      .size(requestSize)
      .build(),
    contentDescription = null,
    placeholder = DebugPlaceholder()
  )
}
