/*
 * Renders the follow button from the view model's state inside a MaterialTheme. collectAsState
 * triggers recomposition whenever uiState emits, and the button is left out entirely while
 * followButtonState is not visible. Follow and unfollow taps go straight to the view model's
 * follow and unfollow.
 */
package to.valreza.android.ui.feed

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import to.valreza.android.ui.feed.detail.FollowButton

/**
 * Shows the follow button described by [PostDetailViewModel.uiState].
 */
class PostDetailFollowButton(private val vm: PostDetailViewModel) {
    @Composable
    operator fun invoke() {
        MaterialTheme {
            val currentProfileFollowButtonState by vm.uiState.collectAsState()
            val followButtonState = currentProfileFollowButtonState.followButtonState
            if (followButtonState.isVisible) {
                // A null isFollowing is shown as not following.
                FollowButton(
                    isFollowing = followButtonState.isFollowing ?: false,
                    isEnabled = followButtonState.isEnabled,
                    isLoading = followButtonState.isLoading,
                    onFollowClick = vm::follow,
                    onUnfollowClick = vm::unfollow
                )
            }
        }
    }
}
