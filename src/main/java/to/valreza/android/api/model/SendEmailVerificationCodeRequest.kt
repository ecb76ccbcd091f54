/*
 * Request body carrying the new email and an optional previous email.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendEmailVerificationCodeRequest(
    val prevEmail: String? = null,
    val email: String
)
