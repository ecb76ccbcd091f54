/*
 * Which phase the search home screen is in, as the fragment's toolbar and exit handling read it:
 * pending while the screening state is still unknown and no list is shown, default on the explore
 * post list, info on the search list, and results once the user has asked to leave the search.
 */
package to.valreza.android.ui.search

enum class SearchHomeUiState {
    default, info, results, pending
}
