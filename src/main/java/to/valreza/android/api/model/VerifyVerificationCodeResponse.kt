/*
 * Moshi-serialized model holding one required, non-null token string.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyVerificationCodeResponse(
    val token: String,
)
