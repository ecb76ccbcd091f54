/*
 * Holds a general text alarm carrying only a required message.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class AlarmGeneralTextData(
    val message: String,
)
