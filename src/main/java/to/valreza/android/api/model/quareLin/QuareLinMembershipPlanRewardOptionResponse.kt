/*
 * Holds one membership plan reward option; the JSON keys required and recommended fill isRequired
 * and isRecommended, and description defaults to null.
 */
package to.valreza.android.api.model.quareLin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuareLinMembershipPlanRewardOptionResponse(
	val id: String,
	val title: String,
	val description: String? = null,
	
	@Json(name="required") val isRequired: Boolean,
	@Json(name="recommended") val isRecommended: Boolean
)
