/*
 * States of a list load; success is split by whether any items came back. READY says only that
 * the listing's sources have reported, before any load result is known.
 */
package to.valreza.android.utils

enum class ListingStatus {
    LOADING,
    SUCCESS_EMPTY,
    SUCCESS_NOT_EMPTY,
    FAILED,
    READY
}
