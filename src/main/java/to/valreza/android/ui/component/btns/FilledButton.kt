/*
 * Renders pill-shaped Material buttons in three color schemes that share one private
 * implementation. Each public variant only picks a FilledButtonColors set and forwards its other
 * arguments unchanged to FilledButton. FilledButton takes height, padding, font size and spinner
 * size from a ButtonSize. Loading swaps the label for a spinner and the container color for the
 * in-progress one, while enabling is governed by isEnabled alone. The previews render each
 * variant, including one with a hand-built ButtonSize.
 */
package to.valreza.android.ui.component.btns

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.ui.compose.theme.ColorPalette

@Composable
private fun FilledButton(
    text: String,
    modifier: Modifier,

    size: ButtonSize,

    isEnabled: Boolean,

    isLoading: Boolean,

    colors: FilledButtonColors,

    onClick: (() -> Unit)?
) {
    // A null onClick becomes an empty lambda, so the button still renders and responds to
    // isEnabled but does nothing when tapped. Height is fixed by size.heightValue, and the 12 by 8
    // dp floor from defaultMinSize only applies where incoming constraints give no minimum. While
    // loading, both the enabled and disabled backgrounds use the in-progress color, so a loading
    // button looks the same whatever isEnabled is; content colors ignore isLoading.
    Button(

        onClick = onClick ?: {},

        modifier = modifier
            .defaultMinSize(
                minWidth = 12.dp,
                minHeight = 8.dp
            )
            .height(size.heightValue),

        enabled = isEnabled,

        shape = RoundedCornerShape(32.dp),

        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (isLoading) colors.inProgressContainerColorValue else colors.defaultContainerColorValue,
            contentColor = colors.defaultContentColorValue,
            disabledBackgroundColor = if (isLoading) colors.inProgressContainerColorValue else colors.disabledContainerColorValue,
            disabledContentColor = colors.disabledContentColorValue
        ),

        contentPadding = size.contentPaddingValue

    ) {
        // The label is not drawn at all during loading, so unless the caller's modifier fixes a
        // width, the button is measured from the spinner plus contentPadding.
        if (isLoading) {
            // The spinner is always gray, whichever FilledButtonColors set the variant passed.
            CircularProgressIndicator(
                modifier = Modifier.size(size.progressIndicatorSizeValue),
                color = ColorPalette.gray,
                strokeWidth = 2.dp
            )
        } else {
            // Weight is always Bold here. The text stays on one line with an ellipsis, so long
            // text is cut off rather than overflowing the fixed height.
            Text(
                text = text,
                fontSize = size.fontSizeValue,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * All three container slots share grayButton, so the background is identical in the default,
 * disabled and loading states, and only the content color changes when disabled.
 * FilledButtonColors arguments are positional, so their order must match its constructor.
 */
@Composable
fun FilledButtonGray(
    text: String,
    modifier: Modifier = Modifier,
    size: ButtonSize,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: (() -> Unit)?
) = FilledButton(
    text = text,
    modifier = modifier,
    size = size,
    isEnabled = isEnabled,
    isLoading = isLoading,
    colors = FilledButtonColors(
        ColorPalette.grayButton,
        ColorPalette.grayButton,
        ColorPalette.grayButton,
        ColorPalette.darkContent,
        ColorPalette.disabledContent
    ),
    onClick = onClick
)

/**
 * This is the only variant whose container slots differ: primaryVariant fills the third slot, and
 * the content is white.
 */
@Composable
fun FilledButtonPrimary(
    text: String,
    modifier: Modifier = Modifier,
    size: ButtonSize,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: (() -> Unit)?
) = FilledButton(
    text = text,
    modifier = modifier,
    size = size,
    isEnabled = isEnabled,
    isLoading = isLoading,
    colors = FilledButtonColors(
        ColorPalette.primary,
        ColorPalette.primary,
        ColorPalette.primaryVariant,
        ColorPalette.white,
        ColorPalette.primaryDisabledContent
    ),
    onClick = onClick
)

/**
 * It uses the same content colors as the gray variant, with white in every container slot.
 */
@Composable
fun FilledButtonWhite(
    text: String,
    modifier: Modifier = Modifier,
    size: ButtonSize,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: (() -> Unit)?
) = FilledButton(
    text = text,
    modifier = modifier,
    size = size,
    isEnabled = isEnabled,
    isLoading = isLoading,
    colors = FilledButtonColors(
        ColorPalette.white,
        ColorPalette.white,
        ColorPalette.white,
        ColorPalette.darkContent,
        ColorPalette.disabledContent
    ),
    onClick = onClick
)

/**
 * The previews pass onClick = null, which FilledButton turns into a no-op.
 */
@Preview
@Composable
fun FilledLargeButtonGrayPreview() {
    FilledButtonGray(
        text = "적용",
        size = ButtonSize.large,
        isEnabled = true,
        isLoading = false,
        onClick = null
    )
}

@Preview
@Composable
fun FilledLargeButtonPrimaryPreview() {
    FilledButtonPrimary(
        text = "적용",
        size = ButtonSize.large,
        isEnabled = true,
        isLoading = false,
        onClick = null
    )
}

@Preview
@Composable
fun FilledSmallButtonPrimaryPreview() {
    FilledButtonPrimary(
        text = "팔로우",
        size = ButtonSize.small,
        isEnabled = true,
        isLoading = false,
        onClick = null
    )
}

@Preview
@Composable
private fun FilledButtonWhitePreview() {
    FilledButtonWhite(
        text = "적용",
        size = ButtonSize.large,
        isEnabled = true,
        isLoading = false,
        onClick = null
    )
}

/**
 * Builds a ButtonSize directly instead of using a preset: 24 dp tall, 8 dp horizontal and no
 * vertical padding, 12 sp text and a 16 dp spinner. The caller's minWidth of 0 dp comes before
 * FilledButton's own defaultMinSize in the modifier chain.
 */
@Preview
@Composable
fun FilledButtonCustomSizeGrayPreview() {
    FilledButtonGray(
        text = "팔로우",
        modifier = Modifier.defaultMinSize(
            minWidth = 0.dp
        ),
        size = ButtonSize(
            heightValue = 24.dp,
            contentPaddingValue = PaddingValues(
                horizontal = 8.dp,
                vertical = 0.dp
            ),
            fontSizeValue = 12.sp,
            progressIndicatorSizeValue = 16.dp,
            iconSizeValue = 14.dp,
        ),
        isEnabled = true,
        isLoading = false,
        onClick = null
    )
}
