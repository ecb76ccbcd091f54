/*
 * Describes one payment-history card for display: thumbnail, captions, title, price and currency
 * text, an optional state label with its colour resource, and an optional tap action and buttons,
 * which callers may omit because they default to null.
 */
package to.valreza.android.ui.model.payment

import to.valreza.android.ui.model.itemCard.ItemCardButton

data class PaymentManagementHistoryItemCardUi(
    val id: String,
    val stateText: String?,
    val stateTextColorResId: Int?,
    val thumbnailUrl: String?,
    val thumbnailWidth: Int?,
    val thumbnailHeight: Int?,
    val topCaption: String,
    val title: String,
    val price: String,
    val vat: String? = null,
    val currency: String,
    val bottomCaption: String? = null,
    val itemClickAction: (() -> Unit)? = null,
    val primaryButton: ItemCardButton.PrimaryButton? = null,
    val secondaryButton: ItemCardButton.SecondaryButton? = null,
)
