/*
 * Click event for a roulette creator's profile, sending roulette id, owner uid as celeb_id, and
 * title as roulette_name.
 */
package app.analytics.roulette

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickRouletteCreatorProfileEvent(
    rouletteId: String,
    rouletteOwnerUid: String,
    rouletteTitle: String,
) : MixpanelEvent(
        "Click Roulette Creator Profile",
        mapOf(
            "roulette_id" to rouletteId,
            "celeb_id" to rouletteOwnerUid,
            "roulette_name" to rouletteTitle,
        ),
    )
