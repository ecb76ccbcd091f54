/*
 * Holds a pair of strings keyed ko and en, both required and non-null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class EventItemLandingPath(
    val ko: String,
    val en: String,
)
