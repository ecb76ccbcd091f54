/*
 * Response body whose only field, success, may be absent or null, in which case it is null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class RequestLikePostResponse(
    val success: Boolean? = null
)
