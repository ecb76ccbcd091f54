/*
 * Response body with a single non-nullable Boolean that has no default, so every instance must be
 * given a value.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class SetCertifiedAbroadResponse(
    /**
     * 成功の場合はtrue
     */
    val success: Boolean,
)
