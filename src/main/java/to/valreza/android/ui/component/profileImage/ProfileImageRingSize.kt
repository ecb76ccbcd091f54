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
    val ringWidth: Dp,
    val gapWidth: Dp
) {

    companion object {
        val Thin = ProfileImageRingSize(
            ringWidth = 2.dp,
            gapWidth = 2.dp,
        )

        val Default = ProfileImageRingSize(
            ringWidth = 2.dp,
            gapWidth = 2.dp,
        )

        val Thick = ProfileImageRingSize(
            ringWidth = 3.dp,
            gapWidth = 3.dp,
        )
    }
}
