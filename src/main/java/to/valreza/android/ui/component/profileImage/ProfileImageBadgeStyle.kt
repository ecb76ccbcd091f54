/*
 * A closed set of badge kinds, so a when over them can be exhaustive without an else branch.
 */
package to.valreza.android.ui.component.profileImage

import androidx.compose.runtime.Immutable

@Immutable
sealed class ProfileImageBadgeStyle {
    object IconStyle : ProfileImageBadgeStyle()
    object ImageStyle : ProfileImageBadgeStyle()
    object BirthdayStyle : ProfileImageBadgeStyle()
}
