/*
 * Three required Double amounts, parsed and written by the Moshi-generated adapter.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

/**
 * Generated parsing throws if any of the three fields is missing or null.
 */
@JsonClass(generateAdapter = true)
data class PendingWithdrawBalanceResponse(
    val pendingStoreUsd: Double,
    val pendingGold: Double,
    val totalPendingUsd: Double,
)
