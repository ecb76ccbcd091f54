/*
 * Defines the event for turning the view-more translation off, keyed by celeb_id only.
 */
package livestream.tracking

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickLivestreamViewMoreTransOffEvent(celebId: String) :
    MixpanelEvent(
        "Click Livestream View More Trans Off",
        mapOf(
            "celeb_id" to celebId
        )
    )
