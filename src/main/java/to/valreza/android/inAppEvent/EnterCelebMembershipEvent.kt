/*
 * Defines the "Enter Celeb Membership" event with the celeb's uid and type id. A null celebType is
 * sent as an empty string.
 */
package to.valreza.android.inAppEvent

class EnterCelebMembershipEvent(
    celebUid: String,
    celebType: MixpanelEvent.CelebType?,
) : MixpanelEvent(
    eventName = "Enter Celeb Membership",
    eventProperties = mapOf(
        "celeb_id" to celebUid,
        "celeb_type" to (celebType?.id ?: ""),
    )
)
