/*
 * Callback through which gift cells report a tap on a gift.
 */
package to.valreza.android.ui.gift

import to.valreza.android.model.Gift

interface GiftEventListener {
    fun onGiftClick(gift: Gift)
}
