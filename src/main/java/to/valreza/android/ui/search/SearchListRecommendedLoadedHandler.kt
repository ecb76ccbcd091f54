/*
 * Serves as a callback that applies a recommendation result to a header adapter and a list
 * adapter; the pair holds an enabled flag and the profiles.
 */
package to.valreza.android.ui.search

import to.valreza.android.model.RecommendProfile

internal class SearchListRecommendedLoadedHandler(
    private val recommendedHeaderAdapter: SearchListRecommendedHeaderAdapter,
    private val recommendedAdapter: SearchListRecommendedAdapter
) : (Pair<Boolean, List<RecommendProfile>>) -> Unit {

    override fun invoke(pair: Pair<Boolean, List<RecommendProfile>>) {
        onRecommendedLoaded(pair)
    }

    private fun onRecommendedLoaded(pair: Pair<Boolean, List<RecommendProfile>>) {
        // The header is shown only when recommendations are enabled and there is something to show
        recommendedHeaderAdapter.setVisible(pair.first && pair.second.isNotEmpty())
        // The list follows the flag alone and still gets the profiles, so (true, empty list) hides
        // the header while the list adapter stays visible.
        recommendedAdapter.setVisible(pair.first)
        recommendedAdapter.submitList(pair.second)
    }
}
