/*
 * Callable that opens the profile of targetUid from the given fragment when invoked.
 */
package to.valreza.android.ui.feed

import to.valreza.android.utils.IntentUtils

@Suppress("FunctionName")
internal class ProfileImageViewerLambda(
    private val fragment: PostListFragment,
    private val targetUid: String
) : () -> Unit {
    override fun invoke() {
        // requireContext throws unless the fragment is attached.
        val intent = IntentUtils.getInstance().getProfileImageViewPagerIntent(fragment.requireContext(), targetUid)
        fragment.startActivity(intent)
    }
}
