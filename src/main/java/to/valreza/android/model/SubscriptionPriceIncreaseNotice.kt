/*
 * Holds whether to show a price increase notice, and when migration happens.
 */
package to.valreza.android.model

import org.threeten.bp.Instant

data class SubscriptionPriceIncreaseNotice(
  val showNotice: Boolean,
  val migrationDate: Instant
)
