/*
 * Holds the default profile bio, read from the JSON key introducingText into bioText.
 */
package to.valreza.android.api.model.quareLin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuareLinProfileInfoDefaultValuesResponse(
	@Json(name="introducingText")
	val bioText: String
)
