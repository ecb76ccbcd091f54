/*
 * Draws a 20.dp circular radio button: an outer disc whose colour comes from the selected and
 * enabled flags, with a 6.5.dp dot centred inside. Selected and enabled gives Red, selected but
 * disabled gives a pale red, and any unselected state gives Silver whatever isEnabled is. The dot
 * is White when enabled and Mist otherwise, so unselected and disabled yields Silver with a Mist
 * dot. The caller's modifier comes before size and clip, and clipping before background keeps each
 * fill inside its circle.
 */
package to.valreza.android.ui.component.radioButton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.ui.compose.theme.ColorPalette

/**
 * ラジオボタンのアイコン
 * @param modifier
 * @param isSelected 選択されている場合は何かし背景が表示される
 * @param isEnabled 選択できない場合は灰色背景が表示される
 */
@Composable
fun RadioButtonIcon(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    isEnabled: Boolean = true
) {

    // Outer Circle
    Box(
        modifier = modifier
            .size(20.dp)
            .clip(CircleShape)
            .background(
                if (isSelected && isEnabled) ColorPalette.red
                // disable状態
                else if (isSelected && !isEnabled) Color(0xFFF2D0D2)
                else ColorPalette.silver
            )
    ) {
        // Inner Circle
        Spacer(
            modifier = Modifier
                .size(6.5.dp, 6.5.dp)
                .clip(CircleShape)
                .background(
                    if (isEnabled) ColorPalette.white
                    else ColorPalette.mist
                )
                .align(Alignment.Center)
        )
    }
}


/**
 * Shows the selected, enabled case, which renders a Red disc with a White dot.
 */
@Composable
@Preview
private fun RadioButtonIconPreview() {
    RadioButtonIcon(isSelected = true)
}
