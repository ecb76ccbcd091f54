/*
 * Closed set of wall event kinds: two birthday variants and a catch-all.
 */
package to.valreza.android.data.model.postList

enum class WallEventType {
    TYPE_BIRTHDAY_MY,
    TYPE_BIRTHDAY_OTHER,
    TYPE_OTHER
}
