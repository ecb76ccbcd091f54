/*
 * Preset dimensions for a profile image button badge, giving the outer size, the white stroke
 * width and the inner icon size in three steps.
 */
package to.valreza.android.ui.component.profileImage

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
data class ProfileImageButtonBadgeSize(val sizeValue: Dp, val whiteStrokeWidthValue: Dp, val iconSizeValue: Dp) {
    companion object {
        val large = ProfileImageButtonBadgeSize(40.dp, 3.dp, 24.dp)
        val medium = ProfileImageButtonBadgeSize(32.dp, 2.dp, 20.dp)
        val small = ProfileImageButtonBadgeSize(24.dp, 2.dp, 16.dp)
    }
}
