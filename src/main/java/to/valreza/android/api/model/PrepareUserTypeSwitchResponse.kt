/*
 * Says whether an agency is used, with an optional suggested agency code that defaults to null
 * when absent.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PrepareUserTypeSwitchResponse(
    val useAgency: Boolean,
    val suggestedAgencyCode: String? = null,
)
