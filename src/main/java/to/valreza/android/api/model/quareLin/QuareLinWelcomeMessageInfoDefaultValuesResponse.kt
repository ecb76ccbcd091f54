/*
 * Wraps the single welcome message string read from the JSON key "message".
 */
package to.valreza.android.api.model.quareLin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuareLinWelcomeMessageInfoDefaultValuesResponse(
    val message: String
)
