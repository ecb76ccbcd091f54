/*
 * Response body with one optional nonce string, defaulting to null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendEmailVerificationCodeResponse(
    val nonce: String? = null
)
