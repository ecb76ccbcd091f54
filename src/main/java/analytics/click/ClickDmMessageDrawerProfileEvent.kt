/*
 * Builds the Mixpanel event for tapping the profile in the DM message drawer, with the same four
 * property keys as the drawer-open event.
 */
package analytics.click

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickDmMessageDrawerProfileEvent(
    otherUserType: MixpanelEvent.UserType,
    otherUid: String,
    isChatBot: Boolean,
    userType: MixpanelEvent.UserType,
) : MixpanelEvent(
    eventName = "Click DM Message Drawer Profile",
    eventProperties = mapOf(
        "other_user_type" to otherUserType.id,
        "other_id" to otherUid,
        "is_ai_chat" to isChatBot,
        "user_type" to userType.id,
    ),
)
