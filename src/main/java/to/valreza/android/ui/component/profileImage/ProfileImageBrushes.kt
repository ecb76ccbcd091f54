/*
 * Shared badge paints: three horizontal left-to-right gradients and a solid Silver shadow.
 * PrimaryBrush and TertiaryBrush are built from the same Amber-to-Orange colors, so they paint
 * identically.
 */
package to.valreza.android.ui.component.profileImage

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import to.valreza.android.ui.compose.theme.Amber
import to.valreza.android.ui.compose.theme.Blue
import to.valreza.android.ui.compose.theme.LightBlue
import to.valreza.android.ui.compose.theme.Orange
import to.valreza.android.ui.compose.theme.Silver

internal object ProfileImageBrushes {
    val PrimaryBrush = Brush.horizontalGradient(listOf(Amber, Orange))
    val SecondaryBrush = Brush.horizontalGradient(listOf(Blue, LightBlue))
    val TertiaryBrush = Brush.horizontalGradient(listOf(Amber, Orange))
    val Shadow = SolidColor(Silver)
}
