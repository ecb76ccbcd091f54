/*
 * Response body holding one required success flag, read by UploadIapLogResponseJsonAdapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UploadIapLogResponse(
    val success: Boolean
)
