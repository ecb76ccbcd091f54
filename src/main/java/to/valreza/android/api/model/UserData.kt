/*
 * Wraps the user's Wallet for JSON exchange, and the wallet must always be present and non-null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.Wallet

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class UserData(
	val wallet: Wallet
)
