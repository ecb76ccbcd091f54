/*
 * Wraps the single required success boolean of a like reply, decoded through Moshi.
 */
package to.valreza.android.api.model.story

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class LikeStoryResponse(
    val success: Boolean
)
