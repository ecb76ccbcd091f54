/*
 * Holds a user and a wallet together, marked for a Moshi JSON adapter.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Login(
  val user: AuthUser,
  val wallet: Wallet
)
