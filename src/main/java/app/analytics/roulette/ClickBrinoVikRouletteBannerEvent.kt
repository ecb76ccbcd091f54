/*
 * Click event for the celeb wall roulette banner, sending roulette id, owner uid as celeb_id, and
 * title as roulette_name.
 */
package app.analytics.roulette

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickBrinoVikRouletteBannerEvent(
    rouletteId: String,
    rouletteOwnerUid: String,
    rouletteTitle: String,
) : MixpanelEvent(
        "Click Celeb Wall Roulette Banner",
        mapOf(
            "roulette_id" to rouletteId,
            "celeb_id" to rouletteOwnerUid,
            "roulette_name" to rouletteTitle,
        ),
    )
