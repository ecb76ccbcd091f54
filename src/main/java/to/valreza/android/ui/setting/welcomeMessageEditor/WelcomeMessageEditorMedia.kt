/*
 * Shows the media preview for the welcome message editor. It draws a rounded box whose shape
 * follows the media's aspect ratio and fills it with an off-white blank, a cropped image or a
 * video player. A round edit button sits on top whenever media is present. The ratio is worked out
 * once per media value: the width and height are read from the config, passed through
 * AspectRatioHelper.chooseRatio, and the result falls back to square when no size is known. That
 * one ratio picks both the width limit and the aspectRatio modifier, so the box height follows its
 * width.
 */
package to.valreza.android.ui.setting.welcomeMessageEditor

import android.util.Size
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import to.valreza.android.R
import to.valreza.android.model.WelcomeMessageMediaConfig
import to.valreza.android.ui.component.videoPlayer.VideoPlayer
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.utils.AspectRatioHelper
import to.valreza.android.utils.DimensionRatio
import to.valreza.android.utils.compose.image.DebugPlaceholder

@Composable
fun WelcomeMessageEditorMedia(
    media: WelcomeMessageMediaConfig?,
    modifier: Modifier = Modifier,
    isEditButtonEnabled: Boolean,
    onClickEditButton: () -> Unit
) {
    // Keyed on media, so the ratio is recomputed only when a different media value arrives, not on
    // every recomposition.
    val aspectRatioState = remember(media) {
        val size: Size? = when (media) {
            null -> null
            is WelcomeMessageMediaConfig.Empty -> null
            is WelcomeMessageMediaConfig.RemoteImage -> if (media.width != null && media.height != null) {
                Size(media.width, media.height)
            } else {
                null
            }

            is WelcomeMessageMediaConfig.LocalImage -> media.media.size
            is WelcomeMessageMediaConfig.RemoteVideo -> if (media.width != null && media.height != null) {
                Size(media.width, media.height)
            } else {
                null
            }

            is WelcomeMessageMediaConfig.LocalVideo -> media.media.size
        }
        // A null size covers the Empty case, a null media and remote media with unknown
        // dimensions.
        mutableStateOf(
            size?.let { AspectRatioHelper.chooseRatio(size.width, size.height) } ?: DimensionRatio.RATIO_1_1
        )
    }

    val aspectRatio = aspectRatioState.value
    // Only 16:9 may stretch between 200 and 480 dp depending on the parent; the other ratios are
    // pinned at 200 dp wide, so a 3:4 box is about 266.7 dp tall and a 1:1 box is 200 dp tall.
    val sizeModifier = when (aspectRatio) {
        DimensionRatio.RATIO_16_9 -> Modifier.widthIn(200.dp, 480.dp)
        else -> Modifier.width(200.dp)
    }
    Box(
        modifier = modifier
            .then(sizeModifier)
            .aspectRatio(
                when (aspectRatio) {
                    // The value is width over height, so 3/4f gives 0.75. This when has no else
                    // branch, so adding a new DimensionRatio entry needs a matching branch here.
                    DimensionRatio.RATIO_3_4 -> 3 / 4f
                    DimensionRatio.RATIO_1_1 -> 1f
                    DimensionRatio.RATIO_16_9 -> 16 / 9f
                },
            )
            .clip(RoundedCornerShape(16.dp))
    ) {
        // A null media and Empty render the same off-white filler, and neither gets the edit
        // button.
        if (media == null || media is WelcomeMessageMediaConfig.Empty) {
            Spacer(Modifier.fillMaxSize().background(ColorPalette.offWhite))
        } else if (media is WelcomeMessageMediaConfig.RemoteImage) {
            // Remote images go through an explicit Coil request so crossfade can be turned on.
            // ContentScale.Crop fills the ratio box without letterboxing.
            AsyncImage(model = ImageRequest.Builder(LocalContext.current)
                .data(media.url)
                .crossfade(true)
                .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = DebugPlaceholder(),
                contentScale = ContentScale.Crop
            )

        } else if (media is WelcomeMessageMediaConfig.LocalImage) {
            // Local images pass their uri straight as the Coil model, without crossfade.
            AsyncImage(
                model = media.media.uri,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = DebugPlaceholder(),
                contentScale = ContentScale.Crop
            )
        } else if (media is WelcomeMessageMediaConfig.RemoteVideo) {
            // Videos fill the same ratio box, so the player takes the size the media config
            // reports.
            VideoPlayer(
                uri = media.url, modifier = Modifier.fillMaxSize()
            )
        } else if (media is WelcomeMessageMediaConfig.LocalVideo) {
            VideoPlayer(
                uri = media.media.uri, modifier = Modifier.fillMaxSize()
            )
        }
        // Edit button is only shown when there is media
        if (media != null && media !is WelcomeMessageMediaConfig.Empty) {
            val interactionSource = remember { MutableInteractionSource() }
            // Clipping before clickable keeps the ripple and the touch area inside the circle. The
            // padding inset the button 8 dp from the bottom and right edges. When
            // isEditButtonEnabled is false, the button still shows but ignores clicks.
            Box(modifier = Modifier.align(Alignment.BottomEnd)
                .padding(0.dp, 0.dp, 8.dp, 8.dp)
                .size(32.dp)
                .background(ColorPalette.indigoOverlay, shape = CircleShape)
                .clip(CircleShape)
                .clickable(
                    onClick = onClickEditButton,
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = isEditButtonEnabled
                )) {
                // The icon is decorative, so it has no content description.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_edit),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center).size(16.dp),
                    tint = ColorPalette.white
                )
            }
        }
    }

}

@Preview
@Composable
fun WelcomeMessageEditorMediaEmptyPreview() {
    // This preview shows the off-white placeholder; the edit flag has no effect because Empty
    // hides the button.
    WelcomeMessageEditorMedia(media = WelcomeMessageMediaConfig.Empty,
        isEditButtonEnabled = false,
        onClickEditButton = {})
}

@Preview
@Composable
fun WelcomeMessageEditorMediaPortraitPreview() {
    // The url is empty, so only the placeholder draws, and the 480x720 size alone decides the
    // ratio.
    WelcomeMessageEditorMedia(media = WelcomeMessageMediaConfig.RemoteImage(
        url = "", width = 480, height = 720
    ), isEditButtonEnabled = true, onClickEditButton = {})
}

@Preview
@Composable
fun WelcomeMessageEditorMediaVideoLandscapePreview() {
    // A 1024x480 size is wider than tall, which exercises the wide branch of the ratio mapping.
    WelcomeMessageEditorMedia(media = WelcomeMessageMediaConfig.RemoteImage(
        url = "", width = 1024, height = 480
    ), isEditButtonEnabled = true, onClickEditButton = {})
}
