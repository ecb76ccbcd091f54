/*
 * Response body for one page of received birthday gifts, with an optional cursor for requesting
 * the next page.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetReceivedBirthdayGiftResponse(
    val nextPageCursor: String? = null,
    val giftBoxItems: List<GetReceivedBirthdayGiftResponseItem>,
)
