/*
 * Runs the follow step for the post list. After the certification check for the target uid, it
 * sets follow loading and calls the view model's follow in a coroutine tied to the fragment's view
 * lifecycle. It then reports any failure with a toast.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.lifecycleScope
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

class FollowClickAction(
    private val fragment: PostListFragment
) {
    suspend operator fun invoke() =
        fragment.checkCertified(false, fragment.target.uid) {
            // Returns before the loading flag is set while translation data is loading or a follow
            // is already running, so nothing needs to be undone.
            if (fragment.viewModel.getTranslationLoadingData().value == true ||
                fragment.viewModel.isRefreshingData.value == true
            ) return@checkCertified

            fragment.viewModel.setRefreshing(true)

            fragment.viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                try {
                    fragment.viewModel.followUser()
                } catch (e: ValrezaApiErrorException) {
                    Log.errorWithThrowable(getTag(), "failed to follow, api", e)

                    // API errors show the server's description. Any other exception shows a
                    // default error and is also sent to Sentry.
                    Toaster.showError(e.apiError?.desc)
                } catch (e: Exception) {
                    Log.errorWithThrowable(getTag(), "failed to follow", e)

                    Toaster.showError()

                    // 예상치 못한 에러시 로깅
                    ValrezaSentry.capture(e)
                } finally {
                    // Runs on success and on every failure, so the loading flag set before launch
                    // is always cleared.
                    fragment.viewModel.setRefreshing(false)
                }
            }
        }
}
