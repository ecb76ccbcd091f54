/*
 * Renders the celebrity wall DM button inside a Material theme, feeding it the view model's
 * AI-twin flag and display name. The chosen DM type becomes an AI-twin toggle event on the
 * listener.
 */
package to.valreza.android.ui.feed

import android.content.Context
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState

class ThemedContent(
    private val vm: PostListViewModel,
    private val context: Context,
    private val holder: PostListProfileViewHolder,
    private val eventListener: PostListProfileListener,
) {
    @Composable
    fun RenderThemedContent() {
        MaterialTheme {
            val hasMisaToTraining by vm.hasMisaToTraining().observeAsState(false)
            val uiState by vm.uiStateLegacy.collectAsState()
            holder.invokeBrinoVikDmButton(
                hasMisaTo = hasMisaToTraining,
                targetName = uiState.getTargetDisplayName(context) ?: "",
                onNavigateDmChatRoom = { navigationType ->
                    when (navigationType) {
                        // MisaTo maps to toggled true and Creator to toggled false, and no
                        // navigation call is made here.
                        PostListProfileViewHolder.DmNavigationType.MisaTo -> eventListener.onMisaToToggled(true)
                        PostListProfileViewHolder.DmNavigationType.Creator -> eventListener.onMisaToToggled(false)
                    }
                },
            )
        }
    }
}
