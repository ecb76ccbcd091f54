/*
 * Holds the body sent to edit a post. Moshi serializes it through
 * SubmitEditPostRequestJsonAdapter, which maps several properties to differently named JSON keys.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

/**
 * Only isPublic lacks a default, so it is the one property that JSON input must supply.
 */
@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class SubmitEditPostRequest(
	val content: String? = null,
	@Json(name = "externalLink")
	val link: String? = null,
	@Json(name = "isFree")
	val isPublic: Boolean,
	val lowerLimitMembershipId: String? = null,
	@Json(name = "createdAt")
	val reservedAt: Instant? = null,
	@Json(name = "publishNow")
	val isPublishImmediately: Boolean? = null,
	val hideContent: Boolean? = null,
	val hideReplies: Boolean? = null,
	val price: Int? = null,
)
