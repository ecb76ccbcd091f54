/*
 * Carries phone-number login credentials; platform defaults to "android" when the caller omits it.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneNumbLoginRequest(
    val phone: String,
    val nationalCode: String,
    val password: String,
    val platform: String = "android"
)
