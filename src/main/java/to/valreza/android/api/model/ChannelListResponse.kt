/*
 * Holds a page of channels, user profiles keyed by string, a more-pages flag and a modification
 * time.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.model.Profile

@JsonClass(generateAdapter = true)
data class ChannelListResponse(
    val channels: List<ChannelResponse>,
    val users: Map<String, Profile>?,
    val hasMore: Boolean = false,
    val lastModifiedOn: Instant? = null,
)
