/*
 * Holds a DM call-to-action click and converts it into its Mixpanel event, reducing the action to
 * a link and the current user to a user type.
 */
package analytics.click

import analytics.AnalyticsData
import to.valreza.android.data.model.action.EventAction
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.AuthUser

data class ClickDmMessageCtaButtonAnalyticsData(
    val me: AuthUser,
    val messageId: String,
    val fromUid: String,
    val buttonIndex: Int,
    val action: EventAction,
    val eventId: String,
    val eventName: String? = null,
) : AnalyticsData() {
    /**
     * Both action kinds carry a url, so inlinks and outlinks are reported the same way, and any
     * non-celeb user is reported as FAN.
     */
    fun toEvent(): ClickDmMessageCtaButtonEvent = ClickDmMessageCtaButtonEvent(
        messageId = messageId,
        otherUid = fromUid,
        link = when (action) {
            is EventAction.Inlink -> action.url
            is EventAction.Outlink -> action.url
        },
        buttonIndex = buttonIndex,
        userType = if (me.isCeleb) MixpanelEvent.UserType.CELEB else MixpanelEvent.UserType.FAN,
        eventId = eventId,
        eventName = eventName,
    )
}
