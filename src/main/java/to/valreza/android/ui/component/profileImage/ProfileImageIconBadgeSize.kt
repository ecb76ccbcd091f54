/*
 * Preset outer sizes for the icon badge on profile images. ProfileImageRect uses Medium, which is
 * 32dp.
 */
package to.valreza.android.ui.component.profileImage

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
data class ProfileImageIconBadgeSize(val sizeValue: Dp) {
    companion object {
        val large = ProfileImageIconBadgeSize(40.dp)
        val medium = ProfileImageIconBadgeSize(32.dp)
        val small = ProfileImageIconBadgeSize(24.dp)
    }
}
