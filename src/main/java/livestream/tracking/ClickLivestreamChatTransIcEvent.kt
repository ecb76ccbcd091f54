/*
 * Defines the chat Trans ic click event, sending celebId under the celeb_id key.
 */
package livestream.tracking

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickLivestreamChatTransIcEvent(
    celebId: String
) : MixpanelEvent(
    "Click Livestream Chat Trans ic",
    mapOf(
        "celeb_id" to celebId
    )
)
