/*
 * Opens the fan rank screen for the target uid, as a plain function with no certification check.
 */
package to.valreza.android.ui.feed

import to.valreza.android.utils.IntentUtils

class GoToFanRankAction(
    private val fragment: PostListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(
            IntentUtils.getInstance().getFanRankIntent(fragment.requireContext(), fragment.target.uid)
        )
    }
}
