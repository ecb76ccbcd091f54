/*
 * Holds a provider name and an account id, both required, serialized by TokenDataJsonAdapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class TokenData(
    val provider: String,
    val accountId: String,
)
