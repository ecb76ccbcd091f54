/*
 * Draws two small round badges for a profile image: a clickable circular button with a white ring
 * around a white-tinted vector icon, and an image badge that Coil loads from any model and crops
 * to a square. Each takes a size object that supplies every dimension, so callers choose only the
 * size, the colour and the content.
 */
package to.valreza.android.ui.component.profileImage

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import coil.request.ImageRequest
import androidx.annotation.DrawableRes
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.utils.compose.image.DebugPlaceholder

@Composable
fun ProfileImageButtonBadge(
    @DrawableRes iconVectorResource : Int,
    size: ProfileImageButtonBadgeSize,
    buttonColor: Color,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    // Order matters here. The border is drawn over the full size, then padding by the same stroke
    // width shrinks the area, so the clip and the fill sit inside the white ring instead of under
    // it.
    val modifier = Modifier
        .size(size.sizeValue)
        .border(
            BorderStroke(size.whiteStrokeWidthValue, color = ColorPalette.white),
            shape = CircleShape
        )
        .padding(size.whiteStrokeWidthValue)
        .clip(CircleShape)
        .background(buttonColor)
    // Clickable comes after the clip, so the touch area and ripple stay inside the inner circle;
    // when isEnabled is false, taps are ignored.
    Box(
        modifier = modifier
            .clickable(
                enabled = isEnabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        val iconModifier = Modifier.size(size.iconSizeValue)
        // A null contentDescription keeps the icon out of accessibility, and the tint replaces the
        // vector's own colours with white.
        Icon(
            imageVector = ImageVector.vectorResource(iconVectorResource),
            contentDescription = null,
            modifier = iconModifier,
            tint = ColorPalette.white,
        )
    }
}

@Preview
@Composable
fun ProfileImageButtonBadgePreview() {
    // The trailing empty lambda is onClick; isEnabled keeps its default of true.
    ProfileImageButtonBadge(
        R.drawable.ic_add,
        ProfileImageButtonBadgeSize.small,
        buttonColor = ColorPalette.rose,
    ) {}
}

@Composable
fun ProfileImageIconBadge(model: Any, size: ProfileImageIconBadgeSize) {

    val context = LocalContext.current
    // The model is passed to Coil untouched as request data, so a drawable id, as in the preview,
    // works as well as a remote source.
    val request = ImageRequest.Builder(context)
        .data(model)
        .build()

    val modifier = Modifier.size(size.sizeValue)
    // Crop fills the whole square without distortion; the placeholder shows until loading
    // finishes.
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier,
        placeholder = DebugPlaceholder(),
        contentScale = ContentScale.Crop
    )
}

@Preview
@Composable
fun ProfileImageIconBadgePreview() {
    // The icon badge size is read from a profile image size, which ties the badge scale to the
    // avatar it decorates.
    ProfileImageIconBadge(R.drawable.ic_cake, ProfileImageSize.Small.badgeSize)
}
