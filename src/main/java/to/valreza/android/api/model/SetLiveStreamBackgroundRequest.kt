/*
 * Request body that wraps the uploaded live stream background image for JSON transport.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SetLiveStreamBackgroundRequest(
    val backgroundImageUploaded: SetLiveStreamBackgroundRequestUploaded,
)
