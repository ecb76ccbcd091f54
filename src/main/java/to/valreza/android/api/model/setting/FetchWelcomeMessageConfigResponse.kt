/*
 * Holds the welcome message settings taken from the welcomeMsg key, exposed as a config field that
 * may be null.
 */
package to.valreza.android.api.model.setting

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchWelcomeMessageConfigResponse(
        @Json(name = "welcomeMsg") val config: WelcomeMessageConfigResponse?
)
