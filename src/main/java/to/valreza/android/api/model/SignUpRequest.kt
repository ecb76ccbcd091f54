/*
 * Holds a sign-up request: the method used plus optional email or social-auth details, both
 * defaulting to null, with a generated Moshi adapter and Parcelable support.
 */
package to.valreza.android.api.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import to.valreza.android.model.SocialAuthResult

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
@Parcelize
data class SignUpRequest(
    val type: SignUpType,
    val emailSignUpRequest: EmailSignUpRequest? = null,
    val socialAuthResult: SocialAuthResult? = null
) : Parcelable
