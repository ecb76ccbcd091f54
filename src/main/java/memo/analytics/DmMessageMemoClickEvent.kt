/*
 * Mixpanel event for a DM drawer memo click, tagged with other_id.
 */
package memo.analytics

import to.valreza.android.inAppEvent.MixpanelEvent

class DmMessageMemoClickEvent(otherUid: String) : MixpanelEvent(
    eventName = "Click DM Message Drawer Memo",
    eventProperties = mapOf("other_id" to otherUid)
)
