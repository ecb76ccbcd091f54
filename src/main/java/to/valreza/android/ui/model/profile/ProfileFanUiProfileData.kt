/*
 * Only isCeleb is required; every other field defaults to null, so partial profile state can be
 * built.
 */
package to.valreza.android.ui.model.profile

import to.valreza.android.model.Profile

data class ProfileFanUiProfileData(
    val isCeleb: Boolean,
    val targetProfile: Profile? = null,
    val targetFollowingCount: Int? = null,
    val isSubscribed: Boolean? = null,
    val translationStatus: ProfileFanDescTranslationStatus? = null
)
