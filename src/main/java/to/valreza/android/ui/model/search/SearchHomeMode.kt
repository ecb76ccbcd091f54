/*
 * Selects whether the search home starts in keyword search or post browsing.
 */
package to.valreza.android.ui.model.search

enum class SearchHomeMode {
    SEARCH, POST
}
