/*
 * Request carrying an optional oldLink for Moshi, which defaults to null when absent.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class DeleteSocialMediaRequest(
    val oldLink: String? = null,
)
