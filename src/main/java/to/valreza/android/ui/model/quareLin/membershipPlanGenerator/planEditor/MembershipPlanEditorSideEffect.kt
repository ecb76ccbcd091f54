/*
 * One-shot requests the plan editor sends to its screen: open a URI in a browser custom tab, go to
 * plan publishing, or open the popular creator list.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor

import android.net.Uri
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishTarget

sealed class MembershipPlanEditorSideEffect {
    data class OpenBrowserCustomTab(
        val uri: Uri,
    ) : MembershipPlanEditorSideEffect()

    data class GoToPlanPublish(
        val target: MembershipPlanPublishTarget,
    ) : MembershipPlanEditorSideEffect()

    object GoToPopularCreatorList : MembershipPlanEditorSideEffect()
}
