/*
 * Describes the request body for submitting a post. Several JSON keys differ from the Kotlin
 * names: authorUid is sent as authorUserKey, rootAuthorUid as userKey, link as externalLink,
 * isPublic as isFree and reservedAt as createdAt. Only type and the nullable fields have defaults.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.model.PostMediaUploaded

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SubmitPostRequest(
    val type: String = "post",
    val content: String? = null,
    @Json(name = "authorUserKey") val authorUid: String,
    @Json(name = "userKey") val rootAuthorUid: String,
    val uploads: List<PostMediaUploaded>,
    @Json(name = "externalLink") val link: String? = null,
    @Json(name = "isFree") val isPublic: Boolean,
    val lowerLimitMembershipId: String? = null,
    @Json(name = "createdAt") val reservedAt: Instant? = null,
    val hideContent: Boolean? = null,
    val hideReplies: Boolean? = null,
    val price: Int? = null
)
