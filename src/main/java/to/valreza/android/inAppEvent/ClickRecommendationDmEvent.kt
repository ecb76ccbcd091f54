/*
 * Builds the "Click Recommendation DM" analytics event and passes its fixed name and a parameter
 * map built from the constructor arguments to MixpanelEvent.
 */
package to.valreza.android.inAppEvent

/**
 * A null celebType is sent as an empty string. is_my_first_celeb is true only when utmMedium
 * equals otherUid, so a null utmMedium always gives false.
 */
class ClickRecommendationDmEvent(
    otherUserType: MixpanelEvent.UserType,
    otherUid: String,
    celebType: MixpanelEvent.CelebType? = null,
    utmMedium: String? = null,
    userType: MixpanelEvent.UserType,
    recommendationId: String,
) : MixpanelEvent(
    eventName = "Click Recommendation DM",
    eventProperties = mutableMapOf(
        "other_user_type" to otherUserType.id,
        "other_id" to otherUid,
        "celeb_type" to (celebType?.id ?: ""),
        "user_type" to userType.id,
        "recommendation_id" to recommendationId,
        "is_my_first_celeb" to (utmMedium == otherUid),
    )
)
