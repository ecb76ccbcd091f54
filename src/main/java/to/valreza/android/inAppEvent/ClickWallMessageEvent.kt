/*
 * Defines the "Click Wall Message" event with the celeb's uid, the celeb and user type ids, and a
 * first-celeb flag.
 */
package to.valreza.android.inAppEvent

/**
 * is_my_first_celeb compares utmMedium with celebUid: "abc" against "abc" gives true, and a null
 * utmMedium gives false.
 */
class ClickWallMessageEvent(
    celebUid: String,
    celebType: MixpanelEvent.CelebType,
    utmMedium: String? = null,
    userType: MixpanelEvent.UserType,
) : MixpanelEvent(
    eventName = "Click Wall Message",
    eventProperties = mutableMapOf(
        "celeb_id" to celebUid,
        "celeb_type" to celebType.id,
        "user_type" to userType.id,
        "is_my_first_celeb" to (utmMedium == celebUid),
    )
)
