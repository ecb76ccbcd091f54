/*
 * Wraps the single required success boolean that Moshi reads from a JSON reply.
 */
package to.valreza.android.api.model.story

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class HideStoryOfResponse(
    val success: Boolean
)
