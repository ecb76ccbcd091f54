/*
 * Sets the swipe-refresh spinner on or off from a loading flag.
 */
package to.valreza.android.ui.search

internal class ExplorePostRefreshingCollector(private val fragment: SearchHomeFragment) {
    fun emitRefreshing(refreshing: Boolean) {
        fragment.binding.explorePostSwipeRefreshLayout.isRefreshing = refreshing
    }
}
