/*
 * A two-case sealed type where Immediate carries no data and Reserved carries one Instant, so a
 * when over it is exhaustive without an else branch.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
sealed class PostReservationConfig {
  @StabilityInferred(parameters = 0)
  object Immediate : PostReservationConfig()

  @StabilityInferred(parameters = 0)
  data class Reserved(val reservedAt: Instant) : PostReservationConfig()
}
