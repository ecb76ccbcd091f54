/*
 * Renders the creator banners from the given ui state inside the fragment's compose view. Banner
 * intents go to the screen's view model, taken from the composition's view-model owner (the
 * fragment), so it is the instance the fragment uses.
 */
package to.valreza.android.ui.myPage

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import to.valreza.android.ui.model.myPage.MyPageCreatorUiState
import to.valreza.android.ui.myPage.banners.MyPageCreatorBanners

internal class InitBannersComposeContent(
    private val uiState: MyPageCreatorUiState,
    private val safariListener: MyPageCelebBannerSafariUrlProviderUiIntentListener,
) {
    @Composable
    fun Content() {
        val viewModel: MyPageCelebViewModel = viewModel()
        MyPageCreatorBanners(
            items = uiState.banners,
            onIntent = { viewModel.onIntent(it) }
        )
    }
}
