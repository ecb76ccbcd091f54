/*
 * Mixpanel event for opening a memo, tagged with other_id.
 */
package memo.analytics

import to.valreza.android.inAppEvent.MixpanelEvent

class MemoOpenEvent(otherUid: String) : MixpanelEvent(
    eventName = "Open Memo",
    eventProperties = mapOf("other_id" to otherUid)
)
