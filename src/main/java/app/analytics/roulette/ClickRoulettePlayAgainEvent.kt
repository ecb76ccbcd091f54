/*
 * Click event for playing a roulette again, sending id, owner uid as celeb_id, and title, plus
 * roulettePrice under heart_amount.
 */
package app.analytics.roulette

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickRoulettePlayAgainEvent(
    rouletteId: String,
    rouletteOwnerUid: String,
    rouletteTitle: String,
    roulettePrice: Int,
) : MixpanelEvent(
        "Click Roulette Play Again",
        mapOf(
            "roulette_id" to rouletteId,
            "celeb_id" to rouletteOwnerUid,
            "roulette_name" to rouletteTitle,
            "heart_amount" to roulettePrice,
        ),
    )
