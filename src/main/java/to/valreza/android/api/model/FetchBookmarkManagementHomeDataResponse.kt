/*
 * Holds a single required totalCount integer that Moshi maps to and from JSON.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchBookmarkManagementHomeDataResponse(
    val totalCount: Int
)
