/*
 * Holds a bank's id, name and country as required non-null strings, and Moshi generates the JSON
 * adapter.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawBankInfoResponse(
    val id: String,
    val name: String,
    val country: String,
)
