/*
 * Holds the welcome message info reply: JSON key state maps onto isWelcomeMessageCreated and
 * example onto defaultValues.
 */
package to.valreza.android.api.model.quareLin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchQuareLinWelcomeMessageInfoResponse(
    @Json(name = "state")
    val isWelcomeMessageCreated: Boolean,
    @Json(name = "example")
    val defaultValues: QuareLinWelcomeMessageInfoDefaultValuesResponse
)
