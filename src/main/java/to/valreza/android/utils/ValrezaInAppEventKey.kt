/*
 * Holds the event kinds page view, click and scroll, each with the id it sends.
 */
package to.valreza.android.utils

enum class ValrezaInAppEventKey(val id: String) {
    PV("page_view"),
    CLICK("click"),
    SCROLL("scroll");
}
