/*
 * Holds one complaint case as read from JSON: its display text and its code.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchComplaintFormsResponseCase(
    val text: String,
    val code: String,
)
