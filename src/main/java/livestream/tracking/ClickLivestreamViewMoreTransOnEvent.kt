/*
 * Defines the event for turning the view-more translation on, keyed by celeb_id only.
 */
package livestream.tracking

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickLivestreamViewMoreTransOnEvent(celebId: String) :
    MixpanelEvent(
        "Click Livestream View More Trans On",
        mapOf(
            "celeb_id" to celebId
        )
    )
