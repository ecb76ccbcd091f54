/*
 * Defines the "Enter Celeb Store" event. celebType is non-null here, so celeb_type always carries
 * its id and never an empty string.
 */
package to.valreza.android.inAppEvent

class EnterCelebStoreEvent(
    celebUid: String,
    celebType: MixpanelEvent.CelebType,
) : MixpanelEvent(
    eventName = "Enter Celeb Store",
    eventProperties = mapOf(
        "celeb_id" to celebUid,
        "celeb_type" to celebType.id,
    )
)
