/*
 * Holds two required boolean flags, isBlocking and isBlocked, that Moshi reads from and writes to
 * JSON.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchBlockStateResponse(
    val isBlocking: Boolean,
    val isBlocked: Boolean
)
