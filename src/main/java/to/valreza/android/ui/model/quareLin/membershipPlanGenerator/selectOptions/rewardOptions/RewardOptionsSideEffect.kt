/*
 * One-off actions for the reward options screen: open a URI in a browser custom tab, go to post
 * options, or quit.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions

import android.net.Uri

sealed class RewardOptionsSideEffect {
    data class OpenBrowserCustomTab(val uri: Uri) : RewardOptionsSideEffect()
    object GoToPostOptions : RewardOptionsSideEffect()
    object Quit : RewardOptionsSideEffect()
}
