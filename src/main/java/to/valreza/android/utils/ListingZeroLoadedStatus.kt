/*
 * Enumerates three states: loading, zero loaded, and not zero loaded.
 */
package to.valreza.android.utils

enum class ListingZeroLoadedStatus {
    LOADING,
    ZERO_LOADED,
    NOT_ZERO_LOADED,
}
