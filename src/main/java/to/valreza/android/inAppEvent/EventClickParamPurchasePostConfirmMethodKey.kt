/*
 * Gives the string id for each purchase confirm method; HEARTS is sent as buy_post.
 */
package to.valreza.android.inAppEvent

enum class EventClickParamPurchasePostConfirmMethodKey(val id: String) {
    MEMBERSHIP("membership"),
    HEARTS("buy_post");
}
