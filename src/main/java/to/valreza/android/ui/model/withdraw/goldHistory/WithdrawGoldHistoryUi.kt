/*
 * Display-ready history row: amounts, VAT and captions are already strings, and the nested
 * thumbnail is flattened into three nullable fields.
 */
package to.valreza.android.ui.model.withdraw.goldHistory

data class WithdrawGoldHistoryUi(
    val id: String,
    val thumbnailUrl: String? = null,
    val thumbnailWidth: Int? = null,
    val thumbnailHeight: Int? = null,
    val topCaption: String,
    val title: String,
    val price: String,
    val currency: String,
    val vat: String? = null,
    val bottomCaption: String? = null
)
