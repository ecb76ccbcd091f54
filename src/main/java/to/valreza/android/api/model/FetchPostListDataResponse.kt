/*
 * Moshi-mapped response carrying follow state, follower and post counts, wall stickers, a profile
 * and an AI-twin flag. The JSON names followersCnt and totalPostCount map onto renamed properties,
 * and toPostListData turns the response into the app model.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.profile.mapper.ProfileMapper
import to.valreza.android.model.PostListData
import to.valreza.android.utils.LocaleUtil

@JsonClass(generateAdapter = true)
data class FetchPostListDataResponse(
    val isFollowing: Boolean? = null,
    @param:Json(name = "followersCnt")
    val followersCount: Int? = null,
    @param:Json(name = "totalPostCount")
    val postCount: Int? = null,
    val stickersOnBrinoVik: List<StickerBrinoVikItem>,
    val user: ProfileResponse,
    val hasMisaTo: Boolean? = null,
) {
    /**
     * Missing booleans become false and missing counts become 0, so a response without
     * followersCnt gives followersCount 0. Stickers are converted using the current Korean-locale
     * check, and the profile goes through a new ProfileMapper.
     */
    fun toPostListData(): PostListData =
        PostListData(
            isFollowing = isFollowing ?: false,
            followersCount = followersCount ?: 0,
            postCount = postCount ?: 0,
            wallEventList = stickersOnBrinoVik.toWallEventItems(LocaleUtil.isKorean()),
            user = ProfileMapper().toProfile(user),
            hasMisaTo = hasMisaTo ?: false,
        )
}
