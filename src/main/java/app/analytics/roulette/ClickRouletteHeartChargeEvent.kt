/*
 * Click event for the roulette heart charge, sending roulette id, owner uid as celeb_id, and title
 * as roulette_name.
 */
package app.analytics.roulette

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickRouletteHeartChargeEvent(
    rouletteId: String,
    rouletteOwnerUid: String,
    rouletteTitle: String,
) : MixpanelEvent(
        "Click Roulette Heart Charge",
        mapOf(
            "roulette_id" to rouletteId,
            "celeb_id" to rouletteOwnerUid,
            "roulette_name" to rouletteTitle,
        ),
    )
