/*
 * Launches two collectors on the caller's scope. One renders each revenue data set from the UI
 * state, and the other acts on one-shot side effects from the view model. Each call to observe
 * launches both collectors again.
 */
package to.valreza.android.ui.myPage

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.ui.model.myPage.MyPageCreatorSideEffect
import to.valreza.android.utils.valrezaLaunch

internal class UiStateObserverScope(
    private val fragment: MyPageFragmentCeleb
) {
    fun observe(scope: CoroutineScope) {
        scope.valrezaLaunch {
            fragment.viewModelOf().uiState.collect { state ->
                val dataSet = state.revenue?.dataSet ?: return@collect
                fragment.renderRevenueDataSet(dataSet)
            }
        }

        scope.valrezaLaunch {
            fragment.viewModelOf().sideEffect.collect { sideEffect ->
                if (sideEffect == null) return@collect
                // Mark the effect as consumed before acting on it
                fragment.viewModelOf().setSideEffectHandled()

                // Only these two effects reach the fragment; any other effect is still marked
                // handled and then dropped.
                when (sideEffect) {
                    is MyPageCreatorSideEffect.OpenCreatorDailyRevenueRangeMenu -> {
                        fragment.showCreatorDailyRevenueRangeMenu(sideEffect.data)
                    }

                    is MyPageCreatorSideEffect.GoToQuareLinHome -> {
                        fragment.goToQuareLinHome()
                    }

                    else -> {}
                }
            }
        }
    }
}
