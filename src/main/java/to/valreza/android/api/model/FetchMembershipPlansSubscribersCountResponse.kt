/*
 * Holds a required map from string keys to integer counts, with a Moshi-generated adapter.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchMembershipPlansSubscribersCountResponse(
    val subscribersCountByMemberships: Map<String, Int>
)
