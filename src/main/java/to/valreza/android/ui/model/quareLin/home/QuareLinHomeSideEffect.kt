/*
 * One-off navigation requests for the creator setting home screen. Most targets come as separate
 * Navigate and GoTo singleton objects.
 */
package to.valreza.android.ui.model.quareLin.home

sealed class QuareLinHomeSideEffect {
    object NavigateToQuareLinProfileEditor : QuareLinHomeSideEffect()

    object GoToSettingProfileEditor : QuareLinHomeSideEffect()

    object NavigateToQuareLinWelcomeMessageEditor : QuareLinHomeSideEffect()

    object GoToSettingWelcomeMessageEditor : QuareLinHomeSideEffect()

    object NavigateToMembershipPlanGenerator : QuareLinHomeSideEffect()

    object GoToMembershipPlanManagement : QuareLinHomeSideEffect()

    object NavigateToQuareLinPostEditor : QuareLinHomeSideEffect()

    /**
     * This is the only side effect that carries data: the uid of the wall to open.
     */
    data class GoToWall(val targetUid: String) : QuareLinHomeSideEffect()
}
