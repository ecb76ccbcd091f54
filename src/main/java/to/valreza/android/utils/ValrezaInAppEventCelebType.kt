/*
 * Gives the adult or not-adult creator type the string value it sends.
 */
package to.valreza.android.utils

enum class ValrezaInAppEventCelebType(val type: String) {
    ADULT("adult"),
    NOT_ADULT("notAdult");
}
