/*
 * Renders a clickable icon inside a sized, clipped box whose container and icon colors depend on
 * whether the button is enabled. Two public variants, filled gray and transparent, fix the color
 * set and forward everything else to one private composable. Only the transparent variant can draw
 * a dimming overlay. The previews at the end show each variant.
 */
package to.valreza.android.ui.component.btns

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.annotation.DrawableRes
import to.valreza.android.ui.compose.theme.buttonShape
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

/**
 * The container background and the icon tint both pick their value from colors by isEnabled, so a
 * disabled button changes both at once. With onClick null, neither clickable modifier is enabled.
 */
@Composable
/**
 * Generic button to display an icon
 */
private fun IconButton(
  @DrawableRes vectorIconResource: Int,
  modifier: Modifier = Modifier,
  size: IconButtonSize,
  isEnabled: Boolean = true,
  isDimmed: Boolean = false,
  colors: IconButtonColors,
  onClick: (() -> Unit)? = null,
) {
  // Remembered so the same source survives recomposition. Only the ripple clickable uses it.
  val interactionSource = remember { MutableInteractionSource() }

  /**
   * Button that displays the provided icon.
   */
  Box(
    contentAlignment = Alignment.Center,
    modifier = modifier
      .size(size.sizeValue)
      .clip(buttonShape)
      .background(
        if (isEnabled) colors.defaultContainerColorValue else colors.disabledContainerColorValue,
      )
      .then(
        if (onClick != null) {
          // Attached only when a callback exists. enabled follows isEnabled, so a disabled button
          // ignores taps here.
          Modifier.clickable(
            enabled = isEnabled,
            onClick = { onClick() },
          )
        } else {
          // An empty Modifier adds nothing, so without a callback this step leaves the chain
          // unchanged.
          Modifier
        },
      )
      .then(if (isDimmed) Modifier.background(ColorPalette.indigoTint) else Modifier)
      .clickable(
        interactionSource = interactionSource,
        indication = ripple(),
        enabled = isEnabled && onClick != null,
        onClick = { onClick?.invoke() },
      ),
  ) {
    // The icon is centered and sized by iconSizeValue inside the box's sizeValue. With
    // contentDescription null, accessibility services get no label for it.
    Icon(
      imageVector = ImageVector.vectorResource(id = vectorIconResource),
      contentDescription = null,
      modifier = Modifier.size(size.iconSizeValue),
      tint = if (isEnabled) colors.defaultIconTintValue else colors.disabledIconTintValue,
    )
  }
}

/**
 * Filled variant with a fixed palette. It never sets isDimmed, so it never shows the overlay.
 */
@Composable
fun IconButtonFilledGray(
  @DrawableRes vectorIconResource: Int,
  modifier: Modifier = Modifier,
  isEnabled: Boolean = true,
  size: IconButtonSize,
  onClick: (() -> Unit)? = null,
) {
  IconButton(
    vectorIconResource = vectorIconResource,
    modifier = modifier,
    isEnabled = isEnabled,
    size = size,
    colors = IconButtonColors(
      ColorPalette.indigo,
      ColorPalette.indigoOverlay,
      ColorPalette.offWhite,
      ColorPalette.offWhite,
    ),
    onClick = onClick,
  )
}

/**
 * Transparent variant. It is the only public path that exposes isDimmed.
 */
@Composable
fun IconButtonTransparent(
  @DrawableRes vectorIconResource: Int,
  modifier: Modifier = Modifier,
  size: IconButtonSize,
  isEnabled: Boolean = true,
  isDimmed: Boolean = false,
  onClick: (() -> Unit)? = null,
) {
  IconButton(
    vectorIconResource = vectorIconResource,
    modifier = modifier,
    size = size,
    isEnabled = isEnabled,
    isDimmed = isDimmed,
    colors = IconButtonColors(
      ColorPalette.white,
      ColorPalette.whiteOverlay,
      ColorPalette.transparent,
      ColorPalette.transparent,
    ),
    onClick = onClick,
  )
}

/**
 * No onClick is passed, so both clickables stay disabled in this preview.
 */
@Composable
@Preview
private fun IconButtonTransparentPreview() {
  IconButtonTransparent(
    vectorIconResource = R.drawable.ic_close,
    size = IconButtonSize.medium,
  )
}

@Composable
@Preview
private fun IconButtonDimmedPreview() {
  IconButtonTransparent(
    vectorIconResource = R.drawable.ic_close,
    size = IconButtonSize.medium,
    isDimmed = true,
  )
}

/**
 * onClick = {} makes the button tappable in the preview, with the ripple enabled.
 */
@Preview
@Composable
fun IconFilledButtonGrayPreview() {
  IconButtonFilledGray(
    vectorIconResource = R.drawable.ic_more_white,
    size = IconButtonSize.large,
    onClick = {},
  )
}
