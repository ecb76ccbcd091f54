/*
 * Gives the string id for each product details action: buy, view or subscribe.
 */
package to.valreza.android.inAppEvent

enum class EventClickParamProductDetailsActionKey(val id: String) {
    BUY("buy"),
    VIEW("view"),
    SUBSCRIBE("subscribe");
}
