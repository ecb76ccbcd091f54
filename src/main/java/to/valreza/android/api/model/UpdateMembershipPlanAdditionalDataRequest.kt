/*
 * Request body holding one required string, serialized under the JSON name data.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateMembershipPlanAdditionalDataRequest(
	val data: String,
)
