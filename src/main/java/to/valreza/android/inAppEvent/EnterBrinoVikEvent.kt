/*
 * Defines the "Enter Celeb Wall" event with the celeb's uid, the user type id and the celeb type
 * id.
 */
package to.valreza.android.inAppEvent

/**
 * hasRouletteBanner is sent as a Boolean under is_has_roulette_banner, and a null celebType
 * becomes an empty string.
 */
class EnterBrinoVikEvent(
    celebUid: String,
    userType: MixpanelEvent.UserType,
    celebType: MixpanelEvent.CelebType?,
    hasRouletteBanner: Boolean,
) : MixpanelEvent(
    eventName = "Enter Celeb Wall",
    eventProperties = mapOf(
        "celeb_id" to celebUid,
        "user_type" to userType.id,
        "celeb_type" to (celebType?.id ?: ""),
        "is_has_roulette_banner" to hasRouletteBanner,
    )
)
