/*
 * Holds a required target string and an optional lowerLimitMembershipId that defaults to null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetLiveStreamTargetRequest(
    val target: String,
    val lowerLimitMembershipId: String? = null
)
