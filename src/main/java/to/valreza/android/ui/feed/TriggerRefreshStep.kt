/*
 * Plain step that forwards to the view model's refresh trigger without suspending.
 */
package to.valreza.android.ui.feed

private fun triggerRefreshStep(model: PostListViewModel) {
    model.triggerRefresh()
}
