package to.valreza.android.api.model.post

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * Unpin posts response action
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class RequestUnpinPostResponse(
        val pinnedPosts: List<PinnedPostResponse>
)
