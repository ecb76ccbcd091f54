/*
 * Gives the action from the data form screen to the upload screen, which carries no arguments and
 * is created only through the companion.
 */
package to.valreza.android.ui.myPage.switchToCeleb

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

public class SwitchToCelebDataFormFragmentDirections private constructor() {
  public companion object {
    public fun actionSwitchToCelebUploadFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_switchToCelebDataFormFragment_to_switchToCelebUploadFragment)
  }
}
