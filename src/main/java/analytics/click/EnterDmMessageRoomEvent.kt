/*
 * Builds the "Enter DM Message Room" Mixpanel event, turning the caller's user types, ids and
 * flags into a fixed property map. celebType and utmMedium may be left out.
 */
package analytics.click

import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.inAppEvent.MixpanelEvent.CelebType
import to.valreza.android.inAppEvent.MixpanelEvent.UserType

/**
 * A null celebType is sent as an empty string. is_my_first_celeb is true only when utmMedium
 * equals otherUid, so a null utmMedium always gives false.
 */
class EnterDmMessageRoomEvent(
    otherUserType: UserType,
    otherUid: String,
    celebType: CelebType? = null,
    utmMedium: String? = null,
    userType: UserType,
    isAiChat: Boolean
) : MixpanelEvent(
    "Enter DM Message Room",
    mapOf(
        "other_user_type" to otherUserType.id,
        "other_id" to otherUid,
        "celeb_type" to (celebType?.id ?: ""),
        "user_type" to userType.id,
        "is_ai_chat" to isAiChat,
        "user_type" to userType.id,
        // true when the user's utm medium is the other user's uid
        "is_my_first_celeb" to (utmMedium == otherUid)
    )
)
