/*
 * Result of a reply deletion, with an optional success that defaults to null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class DeleteReplyResponse(
    val success: Boolean? = null,
)
