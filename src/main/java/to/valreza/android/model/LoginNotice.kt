/*
 * Carries an optional notice message and the set of sign-up types that are disabled.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.SignUpType

@JsonClass(generateAdapter = true)
data class LoginNotice(
  val message: String? = null,
  val disabledSignUpTypes: Set<SignUpType>
)
