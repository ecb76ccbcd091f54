/*
 * Converts a recommended-celebs API response into a RecommendProfile model. Every field is copied
 * one to one under the same name.
 */
package app.recommend

import javax.inject.Inject
import to.valreza.android.api.model.RecommendedCelebsResponse
import to.valreza.android.model.RecommendProfile

class RecommendProfileMapper @Inject constructor() {

    /**
     * The only reshaping is the decoration. Its image URL is lifted out of the nested object. A
     * response with no decoration gives a null URL rather than failing.
     */
    fun toRecommendProfile(response: RecommendedCelebsResponse): RecommendProfile {
        return RecommendProfile(
            uid = response.uid,
            userType = response.userType,
            username = response.username,
            name = response.name,
            displayName = response.displayName,
            profileUrl = response.profileUrl,
            description = response.description,
            isDefaultProfile = response.isDefaultProfile,
            followCnt = response.followCnt,
            locale = response.locale,
            deleted = response.deleted,
            isSexualCeleb = response.isSexualCeleb,
            isBirthdayToday = response.isBirthdayToday,
            profileImageBadgeIconUrl = response.profileImageDecoration?.imageUrl
        )
    }

}
