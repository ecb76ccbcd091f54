/*
 * Carries subscriber identifiers as a required list of strings with no default value.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class FetchMySubscriberUidsResponse(
    val subscribers: List<String>
)
