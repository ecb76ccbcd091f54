/*
 * Reasons an explore fan listing shows no items: load failed or no result.
 */
package to.valreza.android.model

enum class ExploreFanListingError {
    LOAD_FAILED,
    NO_RESULT,
}
