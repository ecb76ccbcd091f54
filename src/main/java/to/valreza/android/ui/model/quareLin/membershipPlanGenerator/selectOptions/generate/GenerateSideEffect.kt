/*
 * One-time effect emitted by the generate screen. Its only case asks to navigate to the membership
 * plan editor with the given target.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate

import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorTarget

sealed class GenerateSideEffect {
    data class GoToEditor(val target: MembershipPlanEditorTarget) : GenerateSideEffect()
}
