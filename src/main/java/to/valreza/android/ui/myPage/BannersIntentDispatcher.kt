/*
 * Gives the banners composable a plain function value that passes every intent to the banners view
 * model, which is looked up from the fragment on each call.
 */
package to.valreza.android.ui.myPage

import to.valreza.android.ui.model.myPage.MyPageCreatorUiIntent

/** Forwards intents raised by the banners composable to the fragment's view model. */
internal class BannersIntentDispatcher(
    private val fragment: MyPageFragmentCeleb
) : (MyPageCreatorUiIntent) -> Unit {
    override operator fun invoke(intent: MyPageCreatorUiIntent) {
        fragment.viewModel.onIntent(intent)
    }
}
