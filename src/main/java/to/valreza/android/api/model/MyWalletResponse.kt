/*
 * Wraps a required Wallet read from the wallet JSON key.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.model.Wallet

@JsonClass(generateAdapter = true)
data class MyWalletResponse(val wallet: Wallet)
