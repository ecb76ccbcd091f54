/*
 * Holds one event entry. Every property is non-nullable, so its JSON adapter rejects any that is
 * absent or null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class EventItemResponse(
    val id: String,
    val title: String,
    val intervalUntilNextExposureOnClickClose: Long,
    val landingPath: EventItemLandingPath,
    val images: EventItemImages,
)
