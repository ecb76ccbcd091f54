/*
 * Preset dimensions for a profile image button badge, giving the outer size, the white stroke
 * width and the inner icon size in three steps.
 */
package to.valreza.android.ui.component.profileImage

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
data class ProfileImageButtonBadgeSize(val size: Dp, val whiteStrokeWidth: Dp, val iconSize: Dp) {
    companion object {
        val Large = ProfileImageButtonBadgeSize(40.dp, 3.dp, 24.dp)
        val Medium = ProfileImageButtonBadgeSize(32.dp, 2.dp, 20.dp)
        val Small = ProfileImageButtonBadgeSize(24.dp, 2.dp, 16.dp)
    }
}
