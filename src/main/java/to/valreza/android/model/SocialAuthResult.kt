/*
 * Bundles a token, user, wallet and sign-up flag; it is parcelable, and its JSON form is handled
 * by a generated Moshi adapter.
 */
package to.valreza.android.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SocialAuthResult(
    val token: Token,
    val user: AuthUser,
    val wallet: Wallet,
    val isSignUp: Boolean
) : Parcelable
