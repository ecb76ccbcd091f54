/*
 * Holds one optional string, agencyCode, which defaults to null when the JSON omits it.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class WithdrawRequestResponse(
    val agencyCode: String? = null,
)
