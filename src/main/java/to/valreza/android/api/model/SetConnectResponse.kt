/*
 * Response to the connect call in which every property is optional and null by default. Two
 * properties use JSON keys that differ from their Kotlin names, as set by their @Json annotations.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.model.MyProfile

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SetConnectResponse(
	val screeningList: List<String>? = null,
	val isAuthentic: Boolean? = null,
	val isCaptureWhitelisted: Boolean? = null,
	val user: MyProfile? = null,
	@Json(name = "verifyEmailRequired") val emailVerificationRequired: Boolean? = null,
	@Json(name = "marketingConsentRequired") val emailNotiOnRequired: Boolean? = null
)
