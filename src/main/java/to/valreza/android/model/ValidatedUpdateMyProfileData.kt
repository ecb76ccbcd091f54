/*
 * Holds profile-edit fields, each nullable and null by default, with images limited to
 * ProfileImageConfig.Local.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ValidatedUpdateMyProfileData(
    val name: String? = null,
    val username: String? = null,
    val bio: String? = null,
    val profileImage: ProfileImageConfig.Local? = null,
    val coverImage: ProfileImageConfig.Local? = null,
)
