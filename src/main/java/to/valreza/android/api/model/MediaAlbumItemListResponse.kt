/*
 * Holds chat media items split into before and after lists, with moreBefore and moreAfter flags, a
 * pageKey instant and a separate next-page key for each direction; every field may be absent,
 * defaulting to null or false.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.model.ChatMediaItemJson

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class MediaAlbumItemListResponse(
    val beforeItems: List<ChatMediaItemJson>? = null,
    val afterItems: List<ChatMediaItemJson>? = null,
    val moreBefore: Boolean? = false,
    val moreAfter: Boolean? = false,
    val pageKey: Instant? = null,
    val beforeNextPageKey: String? = null,
    val afterNextPageKey: String? = null,
)
