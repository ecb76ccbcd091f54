/*
 * Response body carrying a required hamburgerAccessory, kept as a raw String.
 */
package to.valreza.android.api.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class HamburgerAccessoryResponse(
    val hamburgerAccessory: String
)
