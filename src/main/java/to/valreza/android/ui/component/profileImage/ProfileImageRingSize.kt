/*
 * Holds the two ring widths drawn around a profile image, a coloured stroke and a white stroke,
 * with three presets. Thin and Default both use 2.dp for each width, so as data class values they
 * compare equal; Thick uses 3.dp for both.
 */
package to.valreza.android.ui.component.profileImage

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * プロフィール画像のリングの太さ
 */
@Immutable
data class ProfileImageRingSize(
    val strokeWidth: Dp,
    val whiteStrokeWidth: Dp
) {

    companion object {
        val Thin = ProfileImageRingSize(
            strokeWidth = 2.dp,
            whiteStrokeWidth = 2.dp,
        )

        val Default = ProfileImageRingSize(
            strokeWidth = 2.dp,
            whiteStrokeWidth = 2.dp,
        )

        val Thick = ProfileImageRingSize(
            strokeWidth = 3.dp,
            whiteStrokeWidth = 3.dp,
        )
    }
}
