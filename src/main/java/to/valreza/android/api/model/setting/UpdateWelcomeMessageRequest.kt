/*
 * Request body for updating the welcome message: a required texts map plus optional media payload
 * and uploaded media.
 */
package to.valreza.android.api.model.setting

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.UploadedMedia

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UpdateWelcomeMessageRequest(
        val texts: Map<String, String>,
        val media: WelcomeMessageMediaPayload?,
        val upload: UploadedMedia?
)
