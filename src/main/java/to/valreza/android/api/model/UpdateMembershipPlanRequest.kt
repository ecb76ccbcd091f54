/*
 * Request body for updating a membership plan; title and state are required, the other four fields
 * default to null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateMembershipPlanRequest(
	val title: String,
	val price: Double? = null,
	val state: MembershipPlanStateCode,
	val description: String? = null,
	val options: MembershipPlanOptionsPayload? = null,
	val mainCurrency: String? = null,
)
