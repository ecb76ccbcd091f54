/*
 * Builds the Click Celeb Wall Bottom Subscribe event, passing the celeb id and the id of the celeb
 * type.
 */
package to.valreza.android.inAppEvent

class ClickBrinoVikBottomSubscribeEvent(
    celebUid: String,
    celebType: MixpanelEvent.CelebType,
) : MixpanelEvent(
    "Click Celeb Wall Bottom Subscribe",
    mapOf(
        "celeb_id" to celebUid,
        "celeb_type" to celebType.id,
    )
)
