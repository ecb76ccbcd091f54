/*
 * Lists the one-shot actions the post options screen can request from its host: going back,
 * opening the popular creator list or the generate screen with a target, or opening a URI in a
 * browser custom tab.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.postOptions

import android.net.Uri
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate.GenerateScreenTarget
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListTarget

sealed class PostOptionsSideEffect {
    object GoToBack : PostOptionsSideEffect()

    data class GoToPopularCreatorList(
        val target: PopularCreatorListTarget,
    ) : PostOptionsSideEffect()

    data class OpenBrowserCustomTab(
        val uri: Uri,
    ) : PostOptionsSideEffect()

    data class GoToGenerate(
        val target: GenerateScreenTarget,
    ) : PostOptionsSideEffect()
}
