/*
 * Optional thumbnail URL and size for a history record; every field may be null.
 */
package to.valreza.android.ui.model.withdraw.goldHistory

data class WithdrawGoldHistoryThumbnail(
    val url: String? = null,
    val width: Int? = null,
    val height: Int? = null
)
