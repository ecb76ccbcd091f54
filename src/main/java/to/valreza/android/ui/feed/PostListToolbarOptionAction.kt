/*
 * Callback object that sends the toolbar option click intent to the fragment's view model each
 * time it is invoked.
 */
package to.valreza.android.ui.feed

import to.valreza.android.ui.model.post.wall.PostListUiIntent

internal class PostListToolbarOptionAction(private val fragment: PostListFragment) : () -> Unit {
    override fun invoke() = with(fragment) {
        viewModel.dispatchIntent(PostListUiIntent.OnClickToolbarOptionButton)
    }
}
