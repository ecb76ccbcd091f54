/*
 * Wraps an optional string code that falls back to null when absent.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordResponse(
    val code: String? = null
)
