/*
 * Carries one required boolean, isFollowing, stored under the same JSON key.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CheckFollowingResponse(
  val isFollowing: Boolean,
)
