/*
 * Flat display model for one pending purchase-confirm list card, bundling state text, thumbnail,
 * captions, price and optional buttons.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.home

import to.valreza.android.ui.model.itemCard.ItemCardButton

/**
 * Because itemClickAction is a lambda, data class equality compares that field by function
 * reference, not by behaviour.
 */
data class PendingPurchaseConfirmListItemUi(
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
    val secondaryButton: ItemCardButton.SecondaryButton? = null
)
