/*
 * Holds one history record in raw typed form: an Instant timestamp, numeric price, and optional
 * VAT and description.
 */
package to.valreza.android.ui.model.withdraw.goldHistory

import org.threeten.bp.Instant

data class WithdrawGoldHistoryItem(
    val id: String,
    val thumbnail: WithdrawGoldHistoryThumbnail,
    val createdAt: Instant,
    val title: String,
    val price: Double,
    val currency: String,
    val vat: Double? = null,
    val desc: String? = null
)
