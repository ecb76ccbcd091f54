/*
 * Click handler that sends the profile-image click to the view model as an intent, using the item
 * read from the state at the moment of the click.
 */
package to.valreza.android.ui.feed

import androidx.compose.runtime.State
import to.valreza.android.ui.model.post.wall.PostListUiIntent
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemUiState

internal class ProfileImageClick(
    private val fragment: PostListFragment,
    private val uiState: State<ActiveMediaItemUiState>,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.dispatchIntent(PostListUiIntent.OnClickProfileImage(uiState.value.item))
    }
}
