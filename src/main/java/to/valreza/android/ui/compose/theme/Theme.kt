/*
 * Builds a MaterialTheme that keeps the surrounding theme's colors, replacing only the background
 * with ColorPalette.offWhite through colors.copy.
 */
package to.valreza.android.ui.compose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun ValrezaThemeGray20(
    content: @Composable () -> Unit,
) = MaterialTheme(
    colors = MaterialTheme.colors.copy(
        background = ColorPalette.offWhite
    ),
    content = content,
)

@Composable
fun ValrezaTheme(
    content: @Composable () -> Unit,
) = MaterialTheme(content = content)
