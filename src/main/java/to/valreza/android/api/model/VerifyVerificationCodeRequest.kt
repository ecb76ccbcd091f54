/*
 * Moshi-serialized model with phone, nationalCode and code, all required non-null strings.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyVerificationCodeRequest(
    val phone: String,
    val nationalCode: String,
    val code: String,
)
