/*
 * Moshi-serialized model with a single optional status string, defaulting to null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateUserTypeSwitchApplicationResponse(
    val status: String? = null,
)
