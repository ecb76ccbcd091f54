/*
 * Moshi-serialized model holding an optional email and phone number token, both defaulting to
 * null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateSignUpDataRequest(
    val email: String? = null,
    val phoneNumberToken: String? = null,
)
