/*
 * Renders the creator banners from the current UI state and sends their intents back to the
 * fragment through a dispatcher.
 */
package to.valreza.android.ui.myPage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import to.valreza.android.ui.model.myPage.MyPageCreatorUiState
import to.valreza.android.ui.myPage.banners.MyPageCreatorBanners

internal class BannersContent(
    private val uiState: State<MyPageCreatorUiState>,
    private val fragment: MyPageFragmentCeleb
) {
    @Composable
    fun Content() {
        // Reading uiState.value here makes Compose recompose this content whenever the state
        // changes, and a new dispatcher is built on each composition.
        MyPageCreatorBanners(
            items = uiState.value.banners,
            onIntent = BannersIntentDispatcher(fragment)
        )
    }
}
