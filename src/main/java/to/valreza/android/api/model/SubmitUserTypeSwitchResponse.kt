/*
 * Holds the status string returned for a user type switch request.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitUserTypeSwitchResponse(
    val status: String
)
