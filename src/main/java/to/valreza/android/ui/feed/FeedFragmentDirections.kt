/*
 * Navigation the feed screen starts by itself: actionFeedToExplore goes to the explore tab's
 * graph (main_nav's explore), as choosing Explore in the bottom bar does.
 */
package to.valreza.android.ui.feed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class FeedFragmentDirections private constructor() {
    companion object {
        fun actionFeedToExplore(): NavDirections = ActionOnlyNavDirections(R.id.explore)
    }
}
