/*
 * Gives the argument-free action from the upload screen to the SNS auth screen, which is created
 * only through the companion.
 */
package to.valreza.android.ui.myPage.switchToCeleb

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

public class SwitchToCelebUploadFragmentDirections private constructor() {
  public companion object {
    public fun actionToSNSAuthFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_switchToCelebUploadFragment_to_SNSAuthFragment)
  }
}
