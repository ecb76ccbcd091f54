/*
 * Maps the JSON key state to isProfileEditFinished and example to defaultValues; both are required
 * when FetchQuareLinProfileInfoResponseJsonAdapter reads the object.
 */
package to.valreza.android.api.model.quareLin

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchQuareLinProfileInfoResponse(
    @Json(name = "state") val isProfileEditFinished: Boolean,
    @Json(name = "example") val defaultValues:
        QuareLinProfileInfoDefaultValuesResponse
)
