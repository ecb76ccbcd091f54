/*
 * Turns each side effect taken from the screen's StateFlow into one navigation action. A null
 * value means nothing is pending and is ignored. For any other value the collector marks the
 * effect handled first and then dispatches it. NavigateTo side effects call the navigation lambdas
 * the screen received, while GoTo side effects start activities through the helpers in the screen
 * file, using the stored context.
 */
package to.valreza.android.ui.quareLin.home

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.quareLin.home.QuareLinHomeSideEffect

class QuareLinHomeSideEffectCollector(
    private val setSideEffectHandled: () -> Unit,
    private val onNavigateToProfileEditor: () -> Unit,
    private val context: Context,
    private val onNavigateToWelcomeMessageEditor: () -> Unit,
    private val onNavigateToMembershipPlanGenerator: () -> Unit,
    private val onNavigateToPostEditor: () -> Unit
) : FlowCollector<QuareLinHomeSideEffect?> {
    override suspend fun emit(value: QuareLinHomeSideEffect?) {
        // Null is the idle state of the flow, so an idle value never calls setSideEffectHandled.
        if (value == null) return

        // Marking the effect handled comes before dispatch, so it still runs if the navigation
        // call throws. A stored effect is then not handled again when the flow is collected anew.
        setSideEffectHandled()

        when (value) {
            is QuareLinHomeSideEffect.NavigateToQuareLinProfileEditor -> onNavigateToProfileEditor()
            is QuareLinHomeSideEffect.GoToSettingProfileEditor -> NavigateToProfileEditor(context)
            is QuareLinHomeSideEffect.NavigateToQuareLinWelcomeMessageEditor -> onNavigateToWelcomeMessageEditor()
            is QuareLinHomeSideEffect.GoToSettingWelcomeMessageEditor -> NavigateToWelcomeMessageEditor(
                context
            )
            is QuareLinHomeSideEffect.NavigateToMembershipPlanGenerator -> onNavigateToMembershipPlanGenerator()
            is QuareLinHomeSideEffect.GoToMembershipPlanManagement -> NavigateToMembershipPlanManagement(
                context
            )
            is QuareLinHomeSideEffect.NavigateToQuareLinPostEditor -> onNavigateToPostEditor()
            is QuareLinHomeSideEffect.GoToWall -> NavigateToWall(context, value.targetUid)
            else -> Unit
        }
    }
}
