/*
 * Navigation actions for leaving the welcome message editor. Each factory wraps a fixed action id
 * in argument-free directions, and the private constructor leaves these companion functions as the
 * only entry points.
 */
package to.valreza.android.ui.quareLin.welcomeMessageEditor

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

@StabilityInferred(parameters = 0)
public class WelcomeMessageEditorDirections private constructor() {
  public companion object {
    public fun actionToComplete(): NavDirections =
        ActionOnlyNavDirections(R.id.action_quareLinWelcomeMessageEditor_to_quareLinComplete)

    /**
     * Differs from the previous factory only in the completion destination its action id targets.
     */
    public fun actionToCompleteAll(): NavDirections =
        ActionOnlyNavDirections(R.id.action_quareLinWelcomeMessageEditor_to_quareLinCompleteAll)
  }
}
