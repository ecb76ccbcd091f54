/*
 * States of a list load; success is split by whether any items came back.
 */
package to.valreza.android.utils

enum class ListingStatus {
    LOADING,
    SUCCESS_EMPTY,
    SUCCESS_NOT_EMPTY,
    FAILED
}
