/*
 * Click event for playing a roulette, sending id, owner uid as celeb_id, and title, plus
 * roulettePrice as heart_amount.
 */
package app.analytics.roulette

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickRoulettePlayEvent(
    rouletteId: String,
    rouletteOwnerUid: String,
    rouletteTitle: String,
    roulettePrice: Int,
) : MixpanelEvent(
        "Click Roulette Play",
        mapOf(
            "roulette_id" to rouletteId,
            "celeb_id" to rouletteOwnerUid,
            "roulette_name" to rouletteTitle,
            "heart_amount" to roulettePrice,
        ),
    )
