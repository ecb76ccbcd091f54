/*
 * Two optional strings, email and gmail, each defaulting to null when absent.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchMembershipPlanAdditionalDataResponse(
    val email: String? = null,
    val gmail: String? = null
)
