/*
 * Builds the Click Celeb Membership Tab event, passing the celeb id and the id of the celeb type.
 */
package to.valreza.android.inAppEvent

class ClickCelebMembershipTabEvent(
    celebUid: String,
    celebType: MixpanelEvent.CelebType,
) : MixpanelEvent(
    "Click Celeb Membership Tab",
    mapOf(
        "celeb_id" to celebUid,
        "celeb_type" to celebType.id,
    )
)
