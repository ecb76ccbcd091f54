/*
 * Builds the navigation action from the certification screen to the data form screen, carrying
 * gender and birth as nullable strings. Because the outer class and the action type are both
 * private, the companion factory is the only way to create it.
 */
package to.valreza.android.ui.myPage.switchToCeleb

import android.os.Bundle
import androidx.navigation.NavDirections
import to.valreza.android.R

class SwitchToCelebCertificationFragmentDirections private constructor() {
  private data class ActionSwitchToCelebCertificationFragmentToSwitchToCelebDataFormFragment(
    public val gender: String?,
    public val birth: String?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_switchToCelebCertificationFragment_to_switchToCelebDataFormFragment

    /**
     * A new Bundle is built on every read. Its keys must match the ones read by
     * SwitchToCelebDataFormFragmentArgs.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("gender", this.gender)
        result.putString("birth", this.birth)
        return result
      }
  }

  public companion object {
    public fun actionSwitchToCelebDataFormFragment(gender: String?, birth: String?):
        NavDirections =
        ActionSwitchToCelebCertificationFragmentToSwitchToCelebDataFormFragment(gender, birth)
  }
}
