/*
 * Carries the default membership plan and the editor configuration into the plan editor;
 * @Parcelize generates the Parcelable code, so it can be put in an Android Bundle.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import to.valreza.android.data.model.quareLin.QuareLinDefaultMembershipPlan
import to.valreza.android.data.model.quareLin.QuareLinMembershipPlanEditorConfig

@Parcelize
data class MembershipPlanEditorTarget(
    val defaultMembershipPlan: QuareLinDefaultMembershipPlan,
    val editorConfig: QuareLinMembershipPlanEditorConfig,
) : Parcelable
