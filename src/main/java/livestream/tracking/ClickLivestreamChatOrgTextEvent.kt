/*
 * Defines the original-text chat click event, sending celebId under the celeb_id key.
 */
package livestream.tracking

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickLivestreamChatOrgTextEvent(
    celebId: String
) : MixpanelEvent(
    "Click Livestream Chat Org Text",
    mapOf(
        "celeb_id" to celebId
    )
)
