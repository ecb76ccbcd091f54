/*
 * Mixpanel event recorded when a memo is saved, tagged with other_id.
 */
package memo.analytics

import to.valreza.android.inAppEvent.MixpanelEvent

class MemoSaveEvent(otherUid: String) : MixpanelEvent(
    eventName = "Save Memo",
    eventProperties = mapOf("other_id" to otherUid)
)
