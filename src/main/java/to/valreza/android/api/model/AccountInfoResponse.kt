/*
 * Account sign-up details in which every field defaults to null, so absent keys parse without
 * error; the JSON key oauthProvider fills signUpType.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class AccountInfoResponse(
    @Json(name = "oauthProvider") val signUpType: String? = null,
    val email: String? = null,
    val phoneNumb: String? = null
)
