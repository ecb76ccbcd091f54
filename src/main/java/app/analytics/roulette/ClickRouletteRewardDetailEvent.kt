/*
 * Click event for a roulette's reward detail, sending roulette id, owner uid as celeb_id, and
 * title as roulette_name.
 */
package app.analytics.roulette

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickRouletteRewardDetailEvent(
    rouletteId: String,
    rouletteOwnerUid: String,
    rouletteTitle: String,
) : MixpanelEvent(
        "Click Roulette Reward Detail",
        mapOf(
            "roulette_id" to rouletteId,
            "celeb_id" to rouletteOwnerUid,
            "roulette_name" to rouletteTitle,
        ),
    )
