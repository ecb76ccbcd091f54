/*
 * Email verification-code request in which email and verifyCode are required, nonce may be null
 * but has no default, and prevEmail and password default to null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class CheckEmailVerificationCodeRequest(
    val prevEmail: String? = null,
    val email: String,
    val nonce: String?,
    val verifyCode: String,
    val password: String? = null,
)
