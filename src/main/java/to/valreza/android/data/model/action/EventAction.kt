/*
 * Sealed pair of event actions: an outlink holding only a url, or an inlink that also records
 * whether authentication is required.
 */
package to.valreza.android.data.model.action

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class EventAction {
  @StabilityInferred(parameters = 0)
  data class Outlink(
    val url: String,
  ) : EventAction()

  @StabilityInferred(parameters = 0)
  data class Inlink(
    val url: String,
    val isAuthRequired: Boolean,
  ) : EventAction()
}
