/*
 * Holds an id string and an image URL string, which its generated adapter decodes from JSON.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class ProfileImageDecorationResponse(
    val id: String,
    val imageUrl: String,
)
