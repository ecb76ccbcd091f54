/*
 * Holds the banners shown in the charge dialog together with their rolling interval.
 */
package to.valreza.android.ui.model.payment.chargeDialog

import androidx.compose.runtime.internal.StabilityInferred
import to.valreza.android.api.model.ChargeDialogBannersResponse

@StabilityInferred(parameters = 0)
data class ChargeDialogBanners(
  val items: List<ChargeDialogBanner>,
  val rollingIntervalInMillis: Long
) {
  /**
   * True only with two or more banners, since a single banner has nothing to rotate to.
   */
  val isBannerRollingEnabled: Boolean = items.size > 1

  /** The names the charge dialog's pager reads: the banners, whether they roll and how often. */
  val displayItems: List<ChargeDialogBanner> get() = items
  val canRolling: Boolean get() = isBannerRollingEnabled
  val rollingInterval: Long? get() = rollingIntervalInMillis

  companion object {
    fun from(res: ChargeDialogBannersResponse): ChargeDialogBanners {
      // Items that fromOrNull rejects are dropped, and the interval is raised to at least 1000 ms,
      // so 300 becomes 1000.
      return ChargeDialogBanners(
          items = res.items.mapNotNull { ChargeDialogBanner.fromOrNull(it) },
          rollingIntervalInMillis = res.rollingIntervalInMillis.coerceAtLeast(1000L)
      )
    }
  }
}
