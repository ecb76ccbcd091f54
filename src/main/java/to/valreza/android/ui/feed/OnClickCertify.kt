/*
 * Suspending handler that hands checkCertified a block refreshing the view model and its items.
 */
package to.valreza.android.ui.feed

@Suppress("FunctionName")
suspend fun PostListFragment.onClickCertify(
    targetUid: String
) {
    this.checkCertified(
        isBypass = false,
        targetCelebUid = targetUid
    ) {
        this.viewModel.refresh()
        this.viewModel.refreshLists()
    }
}
