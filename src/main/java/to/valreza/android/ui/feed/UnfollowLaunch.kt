/*
 * Unfollows the fragment's current target after a certification check. It shows the refresh
 * indicator while the request runs and tells the user about any failure.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

internal class UnfollowLaunch(private val fragment: PostListFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val target = fragment.target ?: throw UninitializedPropertyAccessException("target")
        val targetUid = target.uid
        fragment.checkCertified(
            isBypass = false,
            targetCelebUid = targetUid
        ) {
            // The unfollow is skipped entirely while translation data is loading.
            if (fragment.viewModel.getTranslationLoadingData().value == true) {
                return@checkCertified
            }
            // Refreshing is switched on before the launch, and the finally block below turns it
            // off again however the request ends.
            fragment.viewModel.setRefreshing(true)
            fragment.viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                try {
                    fragment.viewModel.unfollowUser()
                } catch (e: ValrezaApiErrorException) {
                    Log.errorWithThrowable(
                        this.getTag(),
                        "failed to unfollow, api",
                        e
                    )
                    // API failures show the error description carried by the exception.
                    Toaster.showError(e.apiError?.desc)
                } catch (e: Exception) {
                    Log.errorWithThrowable(
                        this.getTag(),
                        "failed to unfollow",
                        e
                    )
                    // Any other failure shows the generic message and is also reported to Sentry.
                    Toaster.showError()
                    ValrezaSentry.capture(e)
                } finally {
                    fragment.viewModel.setRefreshing(false)
                }
            }
        }
    }
}
