/*
 * Send-gift dialog state keeps the selection by id, and its getters re-find the gift in giftList
 * on every read.
 */
package to.valreza.android.ui.model.birthday

import to.valreza.android.model.Gift

data class SendBirthdayGiftDialogUiState(
    val isLoading: Boolean = false,
    val heartCount: Int? = null,
    val currentSelectedItemId: String? = null,
    val currentSelectedItemCount: Int = 1,
    val giftList: List<Gift>? = null,
) {
    /**
     * Set at construction from the id alone, even if no gift matches it.
     */
    val isSendGiftButtonLayoutVisible = currentSelectedItemId != null

    val currentSelectedItem: Gift?
        get() = giftList?.firstOrNull { it.id == currentSelectedItemId }

    val currentSelectedItemIndex: Int?
        get() = currentSelectedItem?.let {
            giftList?.indexOf(it)
        }

    /**
     * Price 10 with count 3 gives 30; no matching gift gives 0.
     */
    val currentSelectedItemPrice: Int
        get() = currentSelectedItem?.let { it.price * currentSelectedItemCount } ?: 0
}
