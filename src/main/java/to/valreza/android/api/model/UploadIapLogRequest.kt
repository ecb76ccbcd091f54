/*
 * Request body with a required code and an optional message and sentryId that default to null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UploadIapLogRequest(
    val code: Int,
    val message: String? = null,
    val sentryId: String? = null
)
