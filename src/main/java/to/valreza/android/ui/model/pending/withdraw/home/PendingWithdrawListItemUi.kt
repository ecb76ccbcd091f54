/*
 * Holds the preformatted strings, thumbnail size and optional buttons one list row shows, so the
 * view binds values without further formatting.
 */
package to.valreza.android.ui.model.pending.withdraw.home

import to.valreza.android.ui.model.itemCard.ItemCardButton

data class PendingWithdrawListItemUi(
    val id: String,
    val stateText: String?,
    val stateTextColorResId: Int?,
    val thumbnailUrl: String?,
    val thumbnailWidth: Int?,
    val thumbnailHeight: Int?,
    val topCaption: String,
    val title: String,
    val currency: String,
    val price: String,
    val vat: String? = null,
    val bottomCaption: String? = null,
    val primaryButton: ItemCardButton.PrimaryButton? = null,
    val secondaryButton: ItemCardButton.SecondaryButton? = null,
)
