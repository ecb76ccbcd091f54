/*
 * Defines the chat Trans click event, sending celebId under the celeb_id key.
 */
package livestream.tracking

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickLivestreamChatTransEvent(
    celebId: String
) : MixpanelEvent(
    "Click Livestream Chat Trans",
    mapOf(
        "celeb_id" to celebId
    )
)
