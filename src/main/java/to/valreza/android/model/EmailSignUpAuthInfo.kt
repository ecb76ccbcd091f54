/*
 * Carries email sign-up credentials as a parcelable, JSON-serializable value and converts them
 * into an API sign-up request once the required fields are filled in.
 */
package to.valreza.android.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import to.valreza.android.api.model.EmailSignUpRequest

@Parcelize
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class EmailSignUpAuthInfo(
    val email: String? = null,
    val password: String? = null,
    val nonce: String? = null,
    val locale: String? = null,
    val country: String? = null,
) : Parcelable {

    /**
     * Returns null unless email, password, nonce and locale are all set. Country is optional, and
     * a missing one is sent as an empty string; the email is always verified, and emailNotiOn
     * stays false until completeSignUp sends the user's choice.
     */
    fun toEmailSignUpRequest(): EmailSignUpRequest? {
        return if (email != null && password != null && nonce != null && locale != null) {
            EmailSignUpRequest(
                email = email,
                password = password,
                nonce = nonce,
                locale = locale,
                country = country.orEmpty(),
                checkEmailVerified = true,
                emailNotiOn = false,
            )
        } else {
            null
        }
    }
}
