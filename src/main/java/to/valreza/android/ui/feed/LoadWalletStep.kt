/*
 * Suspending step that loads the wallet through the given view model.
 */
package to.valreza.android.ui.feed

private suspend fun loadWalletStep(model: PostListViewModel) {
    model.loadWallet()
}
