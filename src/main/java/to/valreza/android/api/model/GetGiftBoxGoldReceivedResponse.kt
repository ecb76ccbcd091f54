/*
 * Holds the total gold received, read from one required integer field.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGiftBoxGoldReceivedResponse(
    val totalGoldReceived: Int,
)
