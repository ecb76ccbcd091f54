/*
 * Carries the fields for creating a live stream. streamerUuid, title and target must be given,
 * while the notice, membership limit and both background image fields default to null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.model.LiveCastBackgroundImageUploaded

@JsonClass(generateAdapter = true)
data class CreateLiveStreamRequest(
    val streamerUuid: String,
    val title: String,
    val notice: String? = null,
    val lowerLimitMembershipId: String? = null,
    val backgroundImage: LiveStreamBackgroundImagePayload? = null,
    val backgroundImageUploaded: LiveCastBackgroundImageUploaded? = null,
    val target: String,
)
