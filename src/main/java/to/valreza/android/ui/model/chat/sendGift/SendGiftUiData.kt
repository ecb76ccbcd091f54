/*
 * Pairs the chosen gift, null when none is selected, with a flag for a send that is in progress.
 */
package to.valreza.android.ui.model.chat.sendGift

import to.valreza.android.model.Gift

data class SendGiftUiData(
    val selectedGift: Gift? = null,
    val isSendGiftOnProgress: Boolean = false,
)
