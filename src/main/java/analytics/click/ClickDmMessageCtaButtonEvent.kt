/*
 * Builds the Mixpanel event for a DM call-to-action click and sends the message id under chat_id.
 */
package analytics.click

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickDmMessageCtaButtonEvent(
    messageId: String,
    otherUid: String,
    link: String,
    buttonIndex: Int,
    userType: MixpanelEvent.UserType,
    eventId: String,
    eventName: String? = null,
) : MixpanelEvent(
    eventName = "Click DM Message CTA Button",
    eventProperties = mutableMapOf<String, Any>(
        "chat_id" to messageId,
        "button_link" to link,
        "button_order" to buttonIndex,
        "event_id" to eventId,
        "user_type" to userType.id,
        "other_id" to otherUid,
    ).apply {
        /**
         * When event_name is null it is left out entirely rather than sent as a null value.
         */
        if (eventName != null) put("event_name", eventName)
    },
)
