/*
 * Immutable value holding one post's id, author profile, thumbnail URL and pixel size, video and
 * watermark flags, and creation instant.
 */
package to.valreza.android.data.model.post

import android.util.Size
import androidx.compose.runtime.internal.StabilityInferred
import org.threeten.bp.Instant
import to.valreza.android.model.Profile

@StabilityInferred(parameters = 0)
data class ExplorePost(
    val id: String,
    val author: Profile,
    val thumbnailUrl: String,
    val thumbnailSize: Size,
    val isVideo: Boolean,
    val isWatermarkNeeded: Boolean,
    val createdAt: Instant
)
