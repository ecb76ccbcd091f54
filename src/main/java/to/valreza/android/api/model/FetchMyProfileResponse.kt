/*
 * Turns the profile-fetch JSON response into a model and maps its account block to a
 * sign-up-method variant. Moshi builds it through the companion adapter, and
 * parseAccountSignUpInfo is called on the result.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.model.AccountSignUpInfo
import to.valreza.android.model.MyProfile
import to.valreza.android.model.Wallet

/**
 * Only the properties with "= null" defaults, plus the nullable background, may be absent from the
 * JSON. A missing user, profiles, certified, account or wallet makes parsing throw.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchMyProfileResponse(
    val user: MyProfile,
    val profiles: List<Media>,
    val background: Media?,
    val certified: Boolean,
    val certifiedPhoneNumb: String? = null,
    @Json(name = "account") val accountInfo: AccountInfoResponse,
    val wallet: Wallet,
    val enabledMisaTo: Boolean? = null,
) {
    fun parseAccountSignUpInfo(): AccountSignUpInfo {
        // The raw signUpType is matched against each SignUpType id. A null type, or an id that
        // matches no entry, yields null, which falls to the else branch and throws.
        val signUpType = this.accountInfo.signUpType?.let { type -> SignUpType.values().find { it.id == type } }

        return when (signUpType) {
            SignUpType.FACEBOOK -> {
                AccountSignUpInfo.Facebook()
            }
            SignUpType.GOOGLE -> {
                AccountSignUpInfo.Google(
                    email = this.accountInfo.email
                )
            }
            SignUpType.TWITTER -> {
                AccountSignUpInfo.Twitter()
            }
            SignUpType.APPLE -> {
                AccountSignUpInfo.Apple()
            }
            // Email and phone variants throw when their contact field is null instead of building
            // an incomplete variant. Google accepts a null email.
            SignUpType.EMAIL -> {
                AccountSignUpInfo.Email(
                    email = this.accountInfo.email ?: throw IllegalStateException("invalid signUpType, email")
                )
            }
            SignUpType.PHONE -> {
                AccountSignUpInfo.PhoneNumb(
                    phoneNumb = this.accountInfo.phoneNumb ?: throw IllegalStateException("invalid signUpType, phoneNumb")
                )
            }
            else -> {
                throw IllegalStateException("invalid signUpType, type: ${this.accountInfo.signUpType}")
            }
        }
    }
}
