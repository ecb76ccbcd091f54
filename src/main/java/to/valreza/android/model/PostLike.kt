/*
 * Pairs a post id with a user uid, serialized through a Moshi-built adapter.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PostLike(
    val postId: String,
    val uid: String,
)
