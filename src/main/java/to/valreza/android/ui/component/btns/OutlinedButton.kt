/*
 * Draws a flat, pill-shaped Compose Material button with a coloured outline, in three colour
 * variants. Each public variant builds an OutlinedButtonColors and passes it, with every other
 * argument unchanged, to the private OutlinedButton, which does all the drawing. ButtonSize sets
 * the height, content padding, font size, icon size and spinner size. isEnabled picks the outline
 * and content colours, and isLoading swaps the label for a spinner. The previews at the end render
 * sample variants.
 */
package to.valreza.android.ui.component.btns

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.annotation.DrawableRes
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

@Composable
private fun OutlinedButton(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconVectorResourceId: Int? = null,
    iconTint: Color? = null,
    size: ButtonSize,
    borderWidth: Dp? = null,
    colors: OutlinedButtonColors,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: (() -> Unit)?,
) {

    // The caller's modifier is applied first, then a small minimum size and the fixed height from
    // size. A null borderWidth falls back to 1.5.dp. A null onClick becomes a no-op lambda, so the
    // button still shows as clickable while enabled. The disabled background is always
    // transparent, whatever backgroundColorValue the variant supplies.
    Button(
        onClick = onClick ?: {},
        modifier
            .defaultMinSize(minWidth = 12.dp, minHeight = 8.dp)
            .height(size.heightValue),
        enabled = isEnabled,
        elevation = null,
        shape = RoundedCornerShape(32.dp),
        border = BorderStroke(
            borderWidth ?: 1.5.dp,
            color = if (isEnabled) {
                // The outline colour switches with isEnabled, because BorderStroke does not follow
                // the Button's enabled state by itself.
                colors.defaultOutlineColorValue
            } else {
                colors.disabledOutlineColorValue
            }
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colors.backgroundColorValue,
            contentColor = colors.defaultContentColorValue,
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor = colors.disabledContentColorValue
        ),
        contentPadding = size.contentPaddingValue,
    ) {
        // Loading replaces both icon and text with the spinner. isLoading does not change enabled,
        // so onClick still fires while the spinner shows.
        when (isLoading) {
            true -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(size.progressIndicatorSizeValue),
                    color = ColorPalette.gray,
                    strokeWidth = 2.dp
                )
            }

            false -> {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is drawn only when a resource id is given. A null iconTint becomes
                    // Color.Unspecified, which makes Icon draw the vector's own colours instead of
                    // the content colour.
                    if (iconVectorResourceId != null) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = iconVectorResourceId),
                            contentDescription = null,
                            // dim the icon while the button is disabled
                            modifier = Modifier.size(size.iconSizeValue).alpha(if (isEnabled) 1f else 0.3f),
                            tint = iconTint ?: Color.Unspecified
                        )
                    }
                    // The text takes its colour from the Button's content colour, so
                    // disabledContentColorValue applies when disabled. The 4.dp start gap appears
                    // only when an icon is present, and long labels cut off with an ellipsis on
                    // one line.
                    Text(
                        text = text,
                        modifier = Modifier.padding(start = if (iconVectorResourceId != null) 4.dp else 0.dp),
                        fontSize = size.fontSizeValue,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Outlined button for dark screens such as the story editor: the dark variant with the icon
 * tinted by iconTint.
 */
@Composable
fun OutlinedButton(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    iconTint: Color? = null,
    buttonSize: ButtonSize,
    isEnabled: Boolean = true,
    onClick: (() -> Unit)?,
) {
    OutlinedDarkButton(
        text = text,
        modifier = modifier,
        iconVectorResourceId = iconRes,
        iconTint = iconTint,
        size = buttonSize,
        isEnabled = isEnabled,
        onClick = onClick,
    )
}

/**
 * Dark variant: a transparent fill with white content and a mist outline, for use on dark
 * backgrounds.
 */
@Composable
fun OutlinedDarkButton(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconVectorResourceId: Int? = null,
    iconTint: Color? = null,
    size: ButtonSize,
    borderWidth: Dp? = null,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: (() -> Unit)?,
) {
    val colors = OutlinedButtonColors(
        defaultOutlineColorValue = ColorPalette.mist,
        disabledOutlineColorValue = ColorPalette.mistOverlay,
        defaultContentColorValue = ColorPalette.white,
        disabledContentColorValue = ColorPalette.whiteTint,
        backgroundColorValue = ColorPalette.transparent
    )
    OutlinedButton(
        text,
        modifier,
        iconVectorResourceId,
        iconTint,
        size,
        borderWidth,
        colors,
        isEnabled,
        isLoading,
        onClick
    )
}


/**
 * Light variant: a white fill with lightButtonContent text and a mist outline.
 */
@Composable
fun OutlinedLightButton(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconVectorResourceId: Int? = null,
    iconTint: Color? = null,
    size: ButtonSize,
    borderWidth: Dp? = null,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: (() -> Unit)?,
) {
    // The white background shows only while enabled. When disabled, OutlinedButton forces the
    // background to transparent.
    val colors = OutlinedButtonColors(
        defaultOutlineColorValue = ColorPalette.mist,
        ColorPalette.mistOverlay,
        defaultContentColorValue = ColorPalette.lightButtonContent,
        disabledContentColorValue = ColorPalette.lightBlue,
        backgroundColorValue = ColorPalette.white
    )
    OutlinedButton(
        text,
        modifier,
        iconVectorResourceId,
        iconTint,
        size,
        borderWidth,
        colors,
        isEnabled,
        isLoading,
        onClick
    )
}

/**
 * White variant: a white outline and white content on a transparent fill. When disabled, the
 * outline and content both use mistOverlay.
 */
@Composable
fun OutlinedWhiteButton(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconVectorResourceId: Int? = null,
    iconTint: Color? = null,
    size: ButtonSize,
    borderWidth: Dp? = null,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: (() -> Unit)?,
) {
    val colors = OutlinedButtonColors(
        defaultOutlineColorValue = ColorPalette.white,
        disabledOutlineColorValue = ColorPalette.mistOverlay,
        defaultContentColorValue = ColorPalette.white,
        disabledContentColorValue = ColorPalette.mistOverlay,
        backgroundColorValue = ColorPalette.transparent
    )
    OutlinedButton(
        text,
        modifier,
        iconVectorResourceId,
        iconTint,
        size,
        borderWidth,
        colors,
        isEnabled,
        isLoading,
        onClick
    )
}

/**
 * Shows the disabled large dark button with an icon. It has no tint, so the drawable keeps its own
 * colours, and its outline uses mistOverlay.
 */
@Preview
@Composable
fun OutlinedLargeDarkIconButtonPreview() {
    OutlinedDarkButton(
        "버튼 이름",
        iconVectorResourceId = R.drawable.ic_membership_symbol,
        iconTint = null,
        size = ButtonSize.large,
        isEnabled = false,
        isLoading = false,
        onClick = null,
        borderWidth = null
    )
}

/**
 * Shows the disabled medium dark button with text only and no icon, so the text has no start
 * padding.
 */
@Preview
@Composable
fun OutlinedMediumDarkButtonPreview() {
    OutlinedDarkButton(
        "메시지 보내기",
        iconVectorResourceId = null, iconTint = null, size = ButtonSize.medium,
        isEnabled = false,
        isLoading = false, onClick = null,
        borderWidth = null
    )
}

/**
 * Shows the enabled small light button with text only, on its white background.
 */
@Preview
@Composable
fun OutlinedSmallLightButtonPreview() {
    OutlinedLightButton(
        "적용",
        iconVectorResourceId = null, iconTint = null, size = ButtonSize.small, onClick = null,
        isEnabled = true,
        isLoading = false, borderWidth = null
    )
}

@Preview
@Composable
private fun OutlinedWhiteButtonPreview() {
    // Keeps the default isEnabled and isLoading values and passes a 1.dp border, thinner than the
    // 1.5.dp fallback.
    OutlinedWhiteButton(
        text = "asdf",
        iconVectorResourceId = null,
        iconTint = null,
        size = ButtonSize.small,
        onClick = {},
        borderWidth = 1.dp,
    )
}
