/*
 * Gives a navigation action, with no arguments, from the additional data input screen to postcode
 * search.
 */
package to.valreza.android.ui.membership.additionaldatainput

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class AdditionalDataInputDirections {
  companion object {
    fun actionToPostcodeSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_additionalDataInput_to_postcodeSearch)
  }
}
