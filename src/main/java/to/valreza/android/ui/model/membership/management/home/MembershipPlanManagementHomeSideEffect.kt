/*
 * One-shot actions the home screen hands to the UI, such as showing a dialog or opening a URI.
 */
package to.valreza.android.ui.model.membership.management.home

import android.net.Uri

sealed class MembershipPlanManagementHomeSideEffect {
    object ShowGuideDialog : MembershipPlanManagementHomeSideEffect()
    object GoToPopularCreatorList : MembershipPlanManagementHomeSideEffect()
    data class OpenBrowserCustomTab(val uri: Uri) : MembershipPlanManagementHomeSideEffect()
}
