/*
 * Shows the subscription nudge in Compose from the fragment's view model state and sends taps to
 * the fragment's intent listener.
 */
package to.valreza.android.ui.feed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import to.valreza.android.ui.feed.detail.SubscriptionNudgeLayout

/**
 * PostDetailFragment 구독 유도 레이아웃 표시
 */
internal class PostDetailNudgeContent(
    private val fragment: PostDetailFragment,
) {
    @Composable
    fun renderContent() {
        // collectAsState subscribes to uiState and recomposes this function on each change, so
        // visibility, text and CTA title always come from the latest state.
        val nudgeLayoutState = fragment.viewModel.uiState
            .collectAsState()
            .value
            .nudgeLayoutState
        // When the state is hidden, nothing is emitted, so the nudge leaves the composition.
        if (nudgeLayoutState.isVisible) {
            SubscriptionNudgeLayout(
                text = nudgeLayoutState.text,
                ctaTitle = nudgeLayoutState.ctaTitle,
                onClick = { fragment.intentListener.onNudgeLayoutClick() },
            )
        }
    }

}

/** The detail screen's compose content: its subscription nudge. */
@Composable
internal fun PostDetailComposeContent(fragment: PostDetailFragment) = PostDetailNudgeContent(fragment).renderContent()
