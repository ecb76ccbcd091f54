/*
 * Pairs the raw plan config with the slider state and turns them into display values for
 * MembershipPlanPublishUiState.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish

import android.content.Context

import to.valreza.android.R
import to.valreza.android.data.model.quareLin.QuareLinMembershipPlanConfig
import to.valreza.android.data.model.currency.CurrencyValue
import to.valreza.android.model.DmCondition
import to.valreza.android.model.MembershipPostAccessOption
import to.valreza.android.ui.component.slideToUnlock.SlideToUnlockState

data class MembershipPlanPublishUiData(
  val membershipPlan: QuareLinMembershipPlanConfig? = null,
  val slideToUnlockState: SlideToUnlockState = SlideToUnlockState.Locked,
) {

  /**
   * A null plan gives an empty title, price and description and null options. optionTextList is
   * never set here, so it keeps its empty default.
   */
  fun toUiState(context: Context): MembershipPlanPublishUiState =
    MembershipPlanPublishUiState(
      title = membershipPlan?.title ?: "",
      price = membershipPlan?.price?.let {
        "${
          when (it) {
            is CurrencyValue.Krw -> context.getString(R.string.krw_label)
            is CurrencyValue.Usd -> context.getString(R.string.usd_label)
          }
        } ${
          context.getString(
            R.string.format_price_per_month,
            it.buildFormattedString(true),
          )
        }"
      } ?: "",
      description = membershipPlan?.description ?: "",
      dmOption = membershipPlan?.options?.dmOption as? DmCondition.Paid,
      postOption = membershipPlan?.options?.postAccessOption as? MembershipPostAccessOption.All,
      slideToUnlockState = slideToUnlockState,
    )
}
