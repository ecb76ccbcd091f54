/*
 * Mixpanel event for a memo save click, tagged with other_id.
 */
package memo.analytics

import to.valreza.android.inAppEvent.MixpanelEvent

class MemoSaveClickEvent(otherUid: String) : MixpanelEvent(
    eventName = "Click Memo Save",
    eventProperties = mapOf("other_id" to otherUid)
)
