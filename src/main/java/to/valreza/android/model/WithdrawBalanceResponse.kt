/*
 * Holds the withdrawable amount and wallet from a balance response; Moshi generates its JSON
 * adapter.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class WithdrawBalanceResponse(
    val withdrawableAmount: WithdrawableAmount,
    val wallet: Wallet
)
