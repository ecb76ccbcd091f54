/*
 * Holds one gift-box entry as decoded from JSON and maps it to the GiftBoxItem model. During that
 * mapping, originType and originKey are combined into a SendGiftRequestOrigin.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.model.GiftBoxItem

@JsonClass(generateAdapter = true)
data class GiftBoxItemResponse(
  val id: String,
  val originKey: String,
  val originType: String,
  val fromUid: String,
  val giftKey: String,
  val goldReceived: Int,
  val amount: Int,
) {
  /**
   * Any originType other than "livestream" or "dm" throws IllegalStateException, so a single
   * unknown entry aborts the conversion.
   */
  fun toGiftBoxItem() = GiftBoxItem(
    id = id,
    origin = when (originType) {
      "livestream" -> SendGiftRequestOrigin.Live(liveId = originKey)
      "dm" -> SendGiftRequestOrigin.Dm(cid = originKey)
      else -> error("invalid giftBoxItem, origin")
    },
    fromUid = fromUid,
    giftKey = giftKey,
    goldReceived = goldReceived,
    amount = amount,
  )
}
