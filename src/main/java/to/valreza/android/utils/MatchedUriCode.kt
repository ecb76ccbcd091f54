/*
 * One constant per matched URI target; the _V2 and _LEGACY entries are distinct from their base
 * forms, so a when over this enum must handle each.
 */
package to.valreza.android.utils

/**
 * Ordinals follow declaration order, so inserting a constant shifts later ordinals.
 */
enum class MatchedUriCode {
    URI_CODE_HOME,
    URI_CODE_CHAT_LIST,
    URI_CODE_NOTIFICATIONS,
    URI_CODE_REVENUE,
    URI_CODE_DM_CHAT_ROOM,
    URI_CODE_DM_CHAT_ROOM_AI_TWIN,
    URI_CODE_NOTICE_CHAT_ROOM,
    URI_CODE_CHAT_ALBUM,
    URI_CODE_CHAT_ALBUM_V2,
    URI_CODE_POST_EDITOR,
    URI_CODE_POST_DETAIL,
    URI_CODE_USER_WALL,
    URI_CODE_USER_WALL_LEGACY,
    URI_CODE_CHARGE,
    URI_CODE_STORE_PRODUCT,
    URI_CODE_PAYMENT_MANAGEMENT,
    URI_CODE_ROULETTE,
    URI_CODE_LIVE_STREAM,
    URI_CODE_MEMBERSHIP_PLAN_DETAIL,
    URI_CODE_EXPLORE_BUCKET,
    URI_CODE_EXPLORE_CATEGORY,
    URI_CODE_SHORTEN_URL,
    URI_CODE_ZENDESK_SUPPORT_TICKET,
    URI_CODE_OFFERWALL_TNK,
    URI_CODE_MEMBERSHIP,
    URI_CODE_STORY_VIEWER,
}
