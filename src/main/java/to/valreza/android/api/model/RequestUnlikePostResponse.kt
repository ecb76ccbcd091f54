/*
 * JSON body with an optional success flag that stays null when the key is absent.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class RequestUnlikePostResponse(
    val success : Boolean? = null,
)
