/*
 * Renders the 200dp rounded tiles of a post editor's upload list: an add tile, an image tile and a
 * video tile, all on the same off-white rounded background. Image and video tiles load the item's
 * media URI with Coil, crop it to fill the tile and lay a shared private delete button over the
 * top-end corner. That button hands the tile's own item back to the caller. The enabled flags only
 * gate clicks and never change how a tile looks.
 */
package to.valreza.android.ui.quareLin.postEdtior

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest

import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.quareLin.postEditor.QuareLinPostEditorUploadItem
import to.valreza.android.ui.model.mock.quareLin.QuareLinPostEditorUploadItemMock
import to.valreza.android.utils.compose.image.DebugPlaceholder

@Composable
fun QuareLinPostEditorUploadItemAddButton(
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    // The background is painted with its own shape before the clip. The clip comes before
    // clickable, so the press ripple stays inside the rounded corners.
    Box(
        modifier = Modifier
            .size(200.dp)
            .background(
                color = ColorPalette.offWhite,
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .clickable(isEnabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_add),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ColorPalette.paleGray,
        )
    }
}

@Preview
@Composable
fun QuareLinPostEditorUploadItemAddButtonPreview() {
    // Preview of an enabled add tile with a no-op click handler.
    QuareLinPostEditorUploadItemAddButton(true) {  }
}

@Composable
fun QuareLinPostEditorUploadItemImage(
    item: QuareLinPostEditorUploadItem.Image,
    isDeleteButtonEnabled: Boolean,
    onClickDeleteButton: (QuareLinPostEditorUploadItem.Image) -> Unit,
) {
    Box(
        modifier = Modifier
            .size(200.dp)
            .background(
                color = ColorPalette.offWhite,
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // Crossfade fades the loaded picture in over the placeholder. Crop keeps the aspect ratio
        // and fills the square, trimming the longer side: a 1600x900 photo is scaled to 200dp high
        // and its width is cut down to the central 200dp.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(item.media.uri)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            placeholder = DebugPlaceholder(),
            contentScale = ContentScale.Crop,
        )
        // Declared after the image, so it draws on top of it. The lambda captures this item, so
        // the caller learns exactly which upload to remove.
        DeleteButton(
            modifier = Modifier.align(Alignment.TopEnd).padding(top = 8.dp, end = 8.dp),
            isEnabled = isDeleteButtonEnabled,
            onClick = { onClickDeleteButton(item) },
        )
    }
}

@Preview
@Composable
fun QuareLinPostEditorUploadItemImagePreview() {
    // Preview with the delete button disabled, so its clicks are ignored.
    QuareLinPostEditorUploadItemImage(
        item = QuareLinPostEditorUploadItemMock().image,
        isDeleteButtonEnabled = false
    ) {

    }
}

@Composable
fun QuareLinPostEditorUploadItemVideo(
    item: QuareLinPostEditorUploadItem.Video,
    isDeleteButtonEnabled: Boolean,
    onClickDeleteButton: (QuareLinPostEditorUploadItem.Video) -> Unit,
) {
    // The request carries only the URI. Turning a video into a still frame is left to the loader
    // below.
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(item.media.uri)
        .crossfade(true)
        .build()
    // Adding VideoFrameDecoder.Factory lets Coil pull a single frame out of the video URI and show
    // it as the thumbnail. Without this loader, AsyncImage would fall back to a loader that cannot
    // decode video.
    val videoPreviewImageLoader = ImageLoader.Builder(LocalContext.current)
        .components {
            // For Video Thumbnail
            add(VideoFrameDecoder.Factory())
        }.build()
    Box(
        modifier = Modifier
            .size(200.dp)
            .background(
                color = ColorPalette.offWhite,
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.Center,
    ) {
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            imageLoader = videoPreviewImageLoader,
            modifier = Modifier.fillMaxSize(),
            placeholder = DebugPlaceholder(),
            contentScale = ContentScale.Crop,
        )
        // Centred by the Box's content alignment and drawn over the thumbnail, marking the tile as
        // a video.
        Icon(
            painter = painterResource(id = R.drawable.ic_play_arrow),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = ColorPalette.white
        )
        // Same placement and callback as the image tile, but typed to the video item.
        DeleteButton(
            modifier = Modifier.align(Alignment.TopEnd).padding(top = 8.dp, end = 8.dp),
            isEnabled = isDeleteButtonEnabled,
            onClick = { onClickDeleteButton(item) },
        )
    }
}

@Preview
@Composable
fun QuareLinPostEditorUploadItemVideoPreview() {
    QuareLinPostEditorUploadItemVideo(
        item = QuareLinPostEditorUploadItemMock().video,
        isDeleteButtonEnabled = true
    ) {

    }
}

/**
 * A 32dp circle holding a 16dp close icon, shared by the image and video tiles.
 */
@Composable
private fun DeleteButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, so its alignment and padding place the circle before the
    // size is applied. Clipping to the circle before clickable keeps the ripple round. When
    // isEnabled is false, taps are ignored but the button stays visible.
    Box(
        modifier = modifier
            .size(32.dp)
            .background(color = ColorPalette.indigoOverlay, shape = CircleShape)
            .clip(CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = isEnabled,
                onClick = onClick
            ),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center).size(16.dp),
            tint = ColorPalette.white,
        )
    }
}
