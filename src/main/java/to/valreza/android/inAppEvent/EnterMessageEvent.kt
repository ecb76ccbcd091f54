/*
 * Builds the Enter Message event, whose only property is the user type's id.
 */
package to.valreza.android.inAppEvent

class EnterMessageEvent(
    userType: MixpanelEvent.UserType,
) : MixpanelEvent(
    "Enter Message",
    mapOf(
        "user_type" to userType.id,
    )
)
