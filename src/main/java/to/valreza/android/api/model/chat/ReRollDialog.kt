/*
 * Title and description text for a dialog, both required strings, marked for a Moshi adapter.
 */
package to.valreza.android.api.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ReRollDialog(
    val description: String,
    val title: String
)
