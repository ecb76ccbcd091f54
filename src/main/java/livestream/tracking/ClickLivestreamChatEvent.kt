/*
 * Defines the chat click event carrying the given celebId as celeb_id.
 */
package livestream.tracking

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickLivestreamChatEvent(celebId: String) : MixpanelEvent(
    "ClickLivestreamChat",
    mapOf(
        "celeb_id" to celebId
    )
)
