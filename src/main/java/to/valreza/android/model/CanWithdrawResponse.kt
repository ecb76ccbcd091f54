/*
 * Wraps one withdrawal-permission flag, parsed from JSON by Moshi.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CanWithdrawResponse(val canWithdraw: Boolean)
