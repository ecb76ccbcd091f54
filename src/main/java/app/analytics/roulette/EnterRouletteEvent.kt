/*
 * Event for entering a roulette, sending id, owner, title and is_my_first_celeb, where both null
 * and false are sent as false.
 */
package app.analytics.roulette

import to.valreza.android.inAppEvent.MixpanelEvent

class EnterRouletteEvent(
    rouletteId: String,
    rouletteOwnerUid: String,
    rouletteTitle: String,
    isMyFirstCeleb: Boolean?,
) : MixpanelEvent(
        "Enter Roulette",
        mutableMapOf(
            "roulette_id" to rouletteId,
            "celeb_id" to rouletteOwnerUid,
            "roulette_name" to rouletteTitle,
            "is_my_first_celeb" to (isMyFirstCeleb == true),
        ),
    )
