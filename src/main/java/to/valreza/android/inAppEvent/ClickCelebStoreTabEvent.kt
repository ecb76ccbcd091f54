/*
 * Builds the Click Celeb Store Tab event, passing the celeb id and the id of the celeb type.
 */
package to.valreza.android.inAppEvent

class ClickCelebStoreTabEvent(
    celebUid: String,
    celebType: MixpanelEvent.CelebType,
) : MixpanelEvent(
    "Click Celeb Store Tab",
    mapOf(
        "celeb_id" to celebUid,
        "celeb_type" to celebType.id,
    )
)
