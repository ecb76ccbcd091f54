/*
 * A round icon button for use over photos and videos: a white icon on a translucent black circle,
 * with an optional thin white outline. While disabled the icon is dimmed and taps are ignored.
 */
package to.valreza.android.ui.component.btns

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import to.valreza.android.ui.compose.theme.ColorPalette

@Composable
fun CircleIconButton(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    size: IconButtonSize,
    isEnabled: Boolean = true,
    isOutlined: Boolean = false,
    onClick: () -> Unit,
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .size(size.sizeValue)
            .clip(CircleShape)
            .background(ColorPalette.blackOverlay)
            .then(if (isOutlined) Modifier.border(1.dp, ColorPalette.whiteOverlay, CircleShape) else Modifier)
            .clickable(enabled = isEnabled, onClick = onClick),
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(size.iconSizeValue),
            tint = if (isEnabled) ColorPalette.white else ColorPalette.whiteTint,
        )
    }
}
