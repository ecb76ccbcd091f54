/*
 * Builds the NavDirections for the two actions that leave the roulette home screen. The action to
 * history carries a rouletteId string, and the action to comments carries no arguments.
 */
package to.valreza.android.ui.roulette

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

public class RouletteHomeFragmentDirections private constructor() {
  public companion object {
    public fun actionRouletteHomeToRouletteHistory(rouletteId: String): NavDirections =
        ActionRouletteHomeToRouletteHistory(rouletteId)

    public fun actionRouletteHomeToRouletteComments(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rouletteHome_to_rouletteComments)
  }

  private data class ActionRouletteHomeToRouletteHistory(
    public val rouletteId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_rouletteHome_to_rouletteHistory

    /**
     * A new Bundle is built on every read, and it holds rouletteId under the key "rouletteId".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("rouletteId", this.rouletteId)
        return result
      }
  }
}
