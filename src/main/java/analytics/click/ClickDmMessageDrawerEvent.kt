/*
 * Builds the Mixpanel event for opening the DM message drawer, sending both users' types by id,
 * the other uid and an AI-chat flag.
 */
package analytics.click

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickDmMessageDrawerEvent(
    otherUserType: MixpanelEvent.UserType,
    otherUid: String,
    isChatBot: Boolean,
    userType: MixpanelEvent.UserType,
) : MixpanelEvent(
    eventName = "Click DM Message Drawer",
    eventProperties = mapOf(
        "other_user_type" to otherUserType.id,
        "other_id" to otherUid,
        "is_ai_chat" to isChatBot,
        "user_type" to userType.id,
    ),
)
