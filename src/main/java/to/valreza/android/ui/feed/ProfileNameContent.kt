/*
 * Composes the profile name row from the view model's legacy UI state and its description-expanded
 * flag. Both are collected as Compose state, so the row recomposes whenever either flow emits.
 */
package to.valreza.android.ui.feed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import to.valreza.android.ui.feed.wall.postList.PostListProfileName

class ProfileNameContent(
    private val vm: PostListViewModel,
    private val context: Context,
) {
    @Composable
    fun RenderProfileName() {
        val uiState by vm.uiStateLegacy.collectAsState()
        val descriptionExpanded by vm.descriptionExpanded.collectAsState()
        PostListProfileName(
            targetDisplayName = uiState.getTargetDisplayName(context),
            targetUsername = uiState.targetUsername,
            isAiLabelVisible = uiState.getIsAiLabelVisible(),
            hasMisaTo = descriptionExpanded,
        )
    }
}
