/*
 * Pairs a recommended celeb with profile image info and whether it is followed.
 */
package to.valreza.android.model

import to.valreza.android.ui.model.profile.ProfileImageInfo

data class SubscriptionRecommendedListItem(
  val celeb: RecommendedCeleb,
  val profileImageInfo: ProfileImageInfo,
  val isFollowing: Boolean
)
