/*
 * Sign-up payload that is both Parcelable and Moshi-serializable. oauthProvider, platform, name,
 * gender and checkEmailVerified have defaults, while nonce and emailNotiOn must always be
 * supplied.
 */
package to.valreza.android.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class EmailSignUpRequest(
  var email: String,
  var password: String,

  val locale: String,
  val country: String,

  val oauthProvider: String = "email",
  val platform: String = "android",
  var name: String? = null,
  var gender: String? = null,

  val checkEmailVerified: Boolean = true,

  var nonce: String,
  val emailNotiOn: Boolean
) : Parcelable
