/*
 * Converts a recommended-celebs API response into a RecommendedCeleb model by copying each field
 * directly.
 */
package app.recommend

import javax.inject.Inject
import to.valreza.android.api.model.RecommendedCelebsResponse
import to.valreza.android.model.RecommendedCeleb

class RecommendedCelebMapper @Inject constructor() {

    /**
     * The field list matches RecommendProfileMapper over the same response type. A field added to
     * the response has to be copied in both places to keep the two models aligned.
     */
    fun toRecommendedCeleb(response: RecommendedCelebsResponse): RecommendedCeleb {
        return RecommendedCeleb(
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
