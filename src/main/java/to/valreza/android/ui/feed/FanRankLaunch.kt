/*
 * Checks certification for the fragment's current target and, once that passes, runs the fan-rank
 * callback for it.
 */
package to.valreza.android.ui.feed

import kotlinx.coroutines.CoroutineScope

internal class FanRankLaunch(private val fragment: PostListFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val targetIsMe = fragment.viewModel.isOwner.value == true
        // Throws when the fragment has no target set yet.
        val target = fragment.target ?: throw UninitializedPropertyAccessException("target")
        fragment.checkCertified(targetIsMe, target.uid, GoToFanRankAction(fragment))
    }
}
