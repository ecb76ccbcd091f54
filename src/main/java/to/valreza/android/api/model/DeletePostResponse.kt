/*
 * Result of a post deletion; success may be absent and then defaults to null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class DeletePostResponse(
    val success: Boolean? = null,
)
