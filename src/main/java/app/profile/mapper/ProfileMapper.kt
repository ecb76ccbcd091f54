/*
 * Converts a profile API response into the app's Profile model by copying fields one to one.
 */
package app.profile.mapper

import javax.inject.Inject
import to.valreza.android.api.model.ProfileResponse
import to.valreza.android.model.Profile

class ProfileMapper @Inject constructor() {
    /**
     * The profile image decoration's URL becomes profileImageBadgeIconUrl, null whenever the
     * response has no decoration; no value is otherwise transformed.
     */
    fun toProfile(response: ProfileResponse): Profile = Profile(
        uid = response.uid,
        userType = response.userType,
        username = response.username,
        name = response.name,
        displayName = response.displayName,
        profileUrl = response.profileUrl,
        description = response.description,
        isDefaultProfile = response.isDefaultProfile,
        locale = response.locale,
        isSexualCeleb = response.isSexualCeleb,
        deleted = response.deleted,
        sexualLevel = response.sexualLevel,
        isBirthdayToday = response.isBirthdayToday,
        isAiLabelVisible = response.isAiLabelVisible,
        profileImageBadgeIconUrl = response.profileImageDecoration?.imageUrl,
    )
}
