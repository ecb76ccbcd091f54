/*
 * One live-stream gift record; the giver and the gift may be absent.
 */
package to.valreza.android.model

data class LiveGiftHistoryItem(
    val id: String,
    val giverProfile: Profile? = null,
    val gift: Gift? = null,
    val giftAmount: Int,
    val heartAmount: Int
)
