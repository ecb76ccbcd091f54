/*
 * Click handler for the DM button that either opens a choice between chat types or goes straight
 * to the creator chat.
 */
package to.valreza.android.ui.feed

import androidx.compose.runtime.MutableState

class DmButtonClickAction(
    private val hasMisaTo: Boolean,
    private val expandedState: MutableState<Boolean>,
    private val onNavigateDmChatRoom: (PostListProfileViewHolder.DmNavigationType) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        if (hasMisaTo) {
            // Only the flag is set on this path, and no navigation callback runs.
            expandedState.value = true
        } else {
            // Navigate to creator chat
            onNavigateDmChatRoom(PostListProfileViewHolder.DmNavigationType.Creator)
        }
    }
}
