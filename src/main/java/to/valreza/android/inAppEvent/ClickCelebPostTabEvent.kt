/*
 * Builds the Click Celeb Post Tab event, passing the celeb id and the id of the celeb type.
 */
package to.valreza.android.inAppEvent

class ClickCelebPostTabEvent(
    celebUid: String,
    celebType: MixpanelEvent.CelebType,
) : MixpanelEvent(
    "Click Celeb Post Tab",
    mapOf(
        "celeb_id" to celebUid,
        "celeb_type" to celebType.id,
    )
)
