/*
 * Defines the new chat click event, passing celebId as its only property, celeb_id.
 */
package livestream.tracking

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickLivestreamChatNewEvent(
    celebId: String
) : MixpanelEvent(
    "Click Livestream Chat New",
    mapOf(
        "celeb_id" to celebId
    )
)
