/*
 * Request body for sending a gift: required key and amount, plus optional source and origin
 * strings.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendGiftRequest(
    val giftKey: String,
    val amount: Int,
    val source: String?,
    val originType: String?,
    val originKey: String?
)
