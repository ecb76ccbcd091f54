/*
 * Request body with a required reportedSection and two chat fields that default to null when
 * absent.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ReportViolationRequest(
    val reportedSection: String,
    val chatMessageText: String? = null,
    val chatMessageId: String? = null
)
